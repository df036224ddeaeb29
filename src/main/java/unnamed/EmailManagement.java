/*
 * Holds the single navigation key of the e-mail management screen, which takes no arguments.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the EmailManagement screen (no arguments).
@Serializable
public final class EmailManagement implements ShelfNavKey {
    public static final EmailManagement INSTANCE = new EmailManagement();

    private EmailManagement() {
    }

    @Override
    public boolean equals(Object other) {
        // Any instance equals any other instance of this class, so even a separately created copy
        // compares equal.
        return other instanceof EmailManagement;
    }

    @Override
    public int hashCode() {
        // Hashes a fixed name, which keeps the hash consistent with equals.
        return "EmailManagement".hashCode();
    }

    @Override
    public String toString() {
        return "EmailManagement";
    }
}
