/*
 * Navigation key for the authentication settings screen. There is one shared instance, and because
 * equality goes by type, every instance, such as a deserialized one, equals it.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the AuthenticationSettings screen (no arguments).
@Serializable
public final class AuthenticationSettings implements ShelfNavKey {
    public static final AuthenticationSettings INSTANCE = new AuthenticationSettings();

    private AuthenticationSettings() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationSettings;
    }

    @Override
    public int hashCode() {
        // The hash is constant and derived from the name, which keeps it consistent with equals.
        return "AuthenticationSettings".hashCode();
    }

    @Override
    public String toString() {
        return "AuthenticationSettings";
    }
}
