/*
 * Immutable holder of the cover provider list, compared by value.
 */
package unnamed;

// The cover providers offered by the library form.
public final class CoverProviderState {
    public final java.util.List providers;

    public CoverProviderState(java.util.List providers) {
        this.providers = providers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverProviderState)) {
            return false;
        }
        CoverProviderState other = (CoverProviderState) obj;
        // Equality delegates to the list, so states with the same providers in the same order are
        // equal, and two null lists are equal too.
        return java.util.Objects.equals(this.providers, other.providers);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, which stays consistent with
        // equals.
        return java.util.Objects.hash(providers);
    }

    @Override
    public String toString() {
        return "CoverProviderState(" + "providers=" + this.providers + ")";
    }
}
