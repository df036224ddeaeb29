/*
 * An event carrying the new grid setting, equal to another by that flag alone.
 */
package unnamed;

// The grid layout of the library screen was switched.
public final class GridToggled {
    public final boolean enabled;

    public GridToggled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridToggled)) {
            return false;
        }
        GridToggled other = (GridToggled) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag, so true hashes to 31 + 1231 = 1262 and false to 31 + 1237 =
        // 1268.
        return java.util.Objects.hash(enabled);
    }

    @Override
    public String toString() {
        return "GridToggled(" + "enabled=" + this.enabled + ")";
    }
}
