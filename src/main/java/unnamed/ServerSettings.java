/*
 * A navigation key with no arguments: equality is by type alone and the hash and text are fixed,
 * so any second instance still equals INSTANCE.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the ServerSettings screen (no arguments).
@Serializable
public final class ServerSettings implements ShelfNavKey {
    public static final ServerSettings INSTANCE = new ServerSettings();

    private ServerSettings() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServerSettings;
    }

    @Override
    public int hashCode() {
        // The hash is taken from a fixed name, so it is the same in every run.
        return "ServerSettings".hashCode();
    }

    @Override
    public String toString() {
        return "ServerSettings";
    }
}
