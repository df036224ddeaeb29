/*
 * Navigation key for the Apprise notification settings screen, with one shared instance whose
 * equality goes by type, so any instance, including a deserialized one, matches it.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the AppriseNotificationSettings screen (no arguments).
@Serializable
public final class AppriseNotificationSettings implements ShelfNavKey {
    public static final AppriseNotificationSettings INSTANCE = new AppriseNotificationSettings();

    private AppriseNotificationSettings() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppriseNotificationSettings;
    }

    @Override
    public int hashCode() {
        // The hash is fixed from the name string, so it agrees with the type-only equals.
        return "AppriseNotificationSettings".hashCode();
    }

    @Override
    public String toString() {
        return "AppriseNotificationSettings";
    }
}
