/*
 * A singleton navigation key with no arguments: every instance equals every other, and its hash
 * and text come from a fixed name.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the ListeningSession screen (no arguments).
@Serializable
public final class ListeningSession implements ShelfNavKey {
    public static final ListeningSession INSTANCE = new ListeningSession();

    private ListeningSession() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListeningSession;
    }

    @Override
    public int hashCode() {
        // Hashing the fixed name gives the same value in every run, unlike an identity hash.
        return "ListeningSession".hashCode();
    }

    @Override
    public String toString() {
        return "ListeningSession";
    }
}
