/*
 * A delete request for one backup, identified by its id string; equality and hashing go through
 * the id only, so two Delete values with the same id are interchangeable and a null id matches
 * only null.
 */
package unnamed;

// Deletes the backup with this id.
public final class Delete implements BackupAction {
    public final String id;

    public Delete(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Delete)) {
            return false;
        }
        return java.util.Objects.equals(this.id, ((Delete) obj).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Delete(id=" + this.id + ")";
    }
}
