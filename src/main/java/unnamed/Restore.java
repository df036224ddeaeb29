/*
 * Backup action naming one backup; equality, hashCode and toString all derive from name alone.
 */
package unnamed;

// Restores the named backup.
public final class Restore implements BackupAction {
    public final String name;

    public Restore(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Restore)) {
            return false;
        }
        Restore other = (Restore) obj;
        // Two actions whose names are both null are equal, and a null name prints as "null" in
        // toString.
        return java.util.Objects.equals(this.name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name);
    }

    @Override
    public String toString() {
        return "Restore(" + "name=" + this.name + ")";
    }
}
