/*
 * The loaded state of the library edit form's provider list, compared and hashed by the list's
 * contents.
 */
package unnamed;

import java.util.List;

// The metadata providers are loaded.
public final class ProviderListState implements ProviderState {
    public final List providers;

    public ProviderListState(List providers) {
        this.providers = providers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderListState)) {
            return false;
        }
        ProviderListState other = (ProviderListState) obj;
        // List equality compares elements pairwise in order, so the same providers in a different
        // order make the states unequal.
        return java.util.Objects.equals(this.providers, other.providers);
    }

    @Override
    public int hashCode() {
        // This gives 31 plus the list's hash, or 31 when the list is null.
        return java.util.Objects.hash(providers);
    }

    @Override
    public String toString() {
        return "ProviderListState(" + "providers=" + this.providers + ")";
    }
}
