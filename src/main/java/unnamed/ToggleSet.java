/*
 * A library-screen event carrying the name whose selection is toggled, equal by that name.
 */
package unnamed;

// Toggles a name in the selection of the library screen.
public final class ToggleSet implements MetaEvent {
    public final String name;

    public ToggleSet(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSet)) {
            return false;
        }
        ToggleSet other = (ToggleSet) obj;
        // Names compare case-sensitively through String.equals, so "Rock" and "rock" make
        // different events, while two null names are equal.
        return java.util.Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name);
    }

    @Override
    public String toString() {
        return "ToggleSet(" + "name=" + this.name + ")";
    }
}
