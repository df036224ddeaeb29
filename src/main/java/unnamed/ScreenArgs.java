/*
 * Carries a single id argument for a screen and compares by that id.
 */
package unnamed;

// ScreenArgs: UI state/event holding its fields (equal by value).
public final class ScreenArgs {
    public final String id;

    public ScreenArgs(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenArgs)) {
            return false;
        }
        ScreenArgs o = (ScreenArgs) other;
        // Null-safe, so two instances with null ids are equal; hashCode hashes the same id.
        return java.util.Objects.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ScreenArgs(id=" + id + ")";
    }
}
