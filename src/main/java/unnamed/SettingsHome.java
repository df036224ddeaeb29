/*
 * A singleton navigation key: every SettingsHome compares equal by type and hashes as the string
 * "SettingsHome".
 */
package unnamed;

// Navigation key of the SettingsHome screen (no arguments).
public final class SettingsHome implements ShelfNavKey {
    public static final SettingsHome INSTANCE = new SettingsHome();

    private SettingsHome() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality by type alone is enough, since the private constructor leaves INSTANCE as the
        // only object.
        return other instanceof SettingsHome;
    }

    @Override
    public int hashCode() {
        return "SettingsHome".hashCode();
    }

    @Override
    public String toString() {
        return "SettingsHome";
    }
}
