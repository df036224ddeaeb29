/*
 * A singleton key compared by type only: any Libraries instance equals another, and hashCode and
 * toString are constant.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the Libraries screen (no arguments).
@Serializable
public final class Libraries implements ShelfNavKey {
    public static final Libraries INSTANCE = new Libraries();

    private Libraries() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Libraries;
    }

    @Override
    public int hashCode() {
        // Hashing the fixed name agrees with equals, which ignores state.
        return "Libraries".hashCode();
    }

    @Override
    public String toString() {
        return "Libraries";
    }
}
