/*
 * A stateless navigation key with a single shared instance.
 */
package unnamed;

// Navigation key of the Genre screen (no arguments).
public final class Genre implements ShelfNavKey {
    public static final Genre INSTANCE = new Genre();

    private Genre() {
    }

    @Override
    public boolean equals(Object other) {
        // Any Genre counts as equal, since the key carries no arguments.
        return other instanceof Genre;
    }

    @Override
    public int hashCode() {
        return "Genre".hashCode();
    }

    @Override
    public String toString() {
        return "Genre";
    }
}
