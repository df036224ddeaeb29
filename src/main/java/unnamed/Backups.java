/*
 * Stateless singleton navigation key: every Backups instance is equal, and each one hashes as the
 * string "Backups", matching toString.
 */
package unnamed;

// Navigation key of the Backups screen (no arguments).
public final class Backups implements ShelfNavKey {
    public static final Backups INSTANCE = new Backups();

    /**
     * Private, so INSTANCE is the only instance made here.
     */
    private Backups() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Backups;
    }

    @Override
    public int hashCode() {
        return "Backups".hashCode();
    }

    @Override
    public String toString() {
        return "Backups";
    }
}
