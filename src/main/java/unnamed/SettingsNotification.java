/*
 * A singleton navigation key for the notification settings screen, with no arguments. Any instance
 * of the class equals any other, and the hash comes from the class's text name.
 */
package unnamed;

// Navigation key of the SettingsNotification screen (no arguments).
public final class SettingsNotification implements ShelfNavKey {
    public static final SettingsNotification INSTANCE = new SettingsNotification();

    private SettingsNotification() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsNotification;
    }

    @Override
    public int hashCode() {
        // String.hashCode has a fixed formula, so this value is stable across runs.
        return "SettingsNotification".hashCode();
    }

    @Override
    public String toString() {
        return "SettingsNotification";
    }
}
