/*
 * An action that carries the loaded notification settings. It is compared, hashed and printed by
 * its one field, so two actions holding equal settings are interchangeable.
 */
package unnamed;

// The notification settings were loaded.
public final class SettingsLoadedAction implements SettingsAction {
    public final NotificationSettings settings;

    public SettingsLoadedAction(NotificationSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsLoadedAction)) {
            return false;
        }
        SettingsLoadedAction other = (SettingsLoadedAction) obj;
        // Objects.equals and Objects.hash accept a null settings value, so an action with null
        // settings still compares and hashes without throwing.
        return java.util.Objects.equals(this.settings, other.settings);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(settings);
    }

    @Override
    public String toString() {
        return "SettingsLoadedAction(" + "settings=" + this.settings + ")";
    }
}
