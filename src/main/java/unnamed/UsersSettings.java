/*
 * INSTANCE is the only key, and equality is by type alone. The hash comes from the fixed text
 * through String.hashCode, so it is the same value on every run.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the UsersSettings screen (no arguments).
@Serializable
public final class UsersSettings implements ShelfNavKey {
    public static final UsersSettings INSTANCE = new UsersSettings();

    private UsersSettings() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsersSettings;
    }

    @Override
    public int hashCode() {
        return "UsersSettings".hashCode();
    }

    @Override
    public String toString() {
        return "UsersSettings";
    }
}
