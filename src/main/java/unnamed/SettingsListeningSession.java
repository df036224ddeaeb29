/*
 * A singleton navigation key for the listening session settings screen, with no arguments.
 * Equality is by class alone and the hash comes from fixed text, so any instance matches INSTANCE
 * in sets and maps.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the SettingsListeningSession screen (no arguments).
@Serializable
public final class SettingsListeningSession implements ShelfNavKey {
    public static final SettingsListeningSession INSTANCE = new SettingsListeningSession();

    private SettingsListeningSession() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsListeningSession;
    }

    @Override
    public int hashCode() {
        // String.hashCode has a fixed formula, so this hash is the same in every run.
        return "SettingsListeningSession".hashCode();
    }

    @Override
    public String toString() {
        return "SettingsListeningSession";
    }
}
