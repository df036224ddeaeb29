/*
 * A singleton navigation key: every Settings compares equal by type and hashes as the string
 * "Settings".
 */
package unnamed;

// Navigation key of the Settings screen (no arguments).
public final class Settings implements ShelfNavKey {
    public static final Settings INSTANCE = new Settings();

    private Settings() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality by type alone is enough, since the private constructor leaves INSTANCE as the
        // only object.
        return other instanceof Settings;
    }

    @Override
    public int hashCode() {
        return "Settings".hashCode();
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
