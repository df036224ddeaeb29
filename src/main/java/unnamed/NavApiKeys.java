/*
 * A singleton navigation key with no arguments; equals treats every NavApiKeys as equal and
 * hashCode hashes the constant name string, so equal keys always hash alike.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the NavApiKeys screen (no arguments).
@Serializable
public final class NavApiKeys implements ShelfNavKey {
    public static final NavApiKeys INSTANCE = new NavApiKeys();

    private NavApiKeys() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NavApiKeys;
    }

    @Override
    public int hashCode() {
        return "NavApiKeys".hashCode();
    }

    @Override
    public String toString() {
        return "NavApiKeys";
    }
}
