/*
 * FolderAction value that carries a non-null folder path; equality, hash and the
 * SelectFolder(path=...) text all come from the path alone.
 */
package unnamed;

public final class SelectFolderAction implements FolderAction {
    public final String path;

    public SelectFolderAction(String str) {
        // Rejects a null path at construction with NullPointerException, which lets hashCode call
        // path.hashCode directly.
        str.getClass();
        this.path = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectFolderAction)) {
            return false;
        }
        return Objects2.areEqual(this.path, ((SelectFolderAction) obj).path);
    }

    public final int hashCode() {
        return this.path.hashCode();
    }

    public final String toString() {
        return ObjectUtils.concat3("SelectFolder(path=", this.path, ")");
    }
}
