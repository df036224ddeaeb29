/*
 * A singleton navigation key for the Logs screen, with value-style equality.
 */
package unnamed;

// Navigation key of the Logs screen (no arguments).
public final class Logs implements ShelfNavKey {
    public static final Logs INSTANCE = new Logs();

    private Logs() {
    }

    @Override
    public boolean equals(Object other) {
        // Every Logs compares equal, and the hash comes from a fixed string, so equal keys hash
        // alike.
        return other instanceof Logs;
    }

    @Override
    public int hashCode() {
        return "Logs".hashCode();
    }

    @Override
    public String toString() {
        return "Logs";
    }
}
