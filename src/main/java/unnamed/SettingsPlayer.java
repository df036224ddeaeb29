/*
 * A singleton navigation key for the player settings screen, with no arguments. Equality is by
 * class and the hash comes from fixed text, so any instance matches INSTANCE.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the SettingsPlayer screen (no arguments).
@Serializable
public final class SettingsPlayer implements ShelfNavKey {
    public static final SettingsPlayer INSTANCE = new SettingsPlayer();

    private SettingsPlayer() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsPlayer;
    }

    @Override
    public int hashCode() {
        // String.hashCode has a fixed formula, so this value is stable across runs.
        return "SettingsPlayer".hashCode();
    }

    @Override
    public String toString() {
        return "SettingsPlayer";
    }
}
