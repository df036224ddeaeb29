/*
 * A value event carrying whether auto-select is now enabled; two events are equal exactly when
 * their flags match.
 */
package unnamed;

// The auto-select option was switched.
public final class ToggleAutoSelect {
    public final boolean enabled;

    public ToggleAutoSelect(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleAutoSelect)) {
            return false;
        }
        ToggleAutoSelect other = (ToggleAutoSelect) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag, so true and false hash to different values and equal events
        // share a hash.
        return java.util.Objects.hash(enabled);
    }

    @Override
    public String toString() {
        return "ToggleAutoSelect(" + "enabled=" + this.enabled + ")";
    }
}
