/*
 * A singleton navigation key for the podcast settings screen, with no arguments. Equality is by
 * class and the hash comes from fixed text, so any instance matches INSTANCE.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the SettingsPodcast screen (no arguments).
@Serializable
public final class SettingsPodcast implements ShelfNavKey {
    public static final SettingsPodcast INSTANCE = new SettingsPodcast();

    private SettingsPodcast() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsPodcast;
    }

    @Override
    public int hashCode() {
        // String.hashCode has a fixed formula, so this value is stable across runs.
        return "SettingsPodcast".hashCode();
    }

    @Override
    public String toString() {
        return "SettingsPodcast";
    }
}
