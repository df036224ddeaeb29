/*
 * Value key pairing a path with a display name, so lookups match only when both strings agree.
 * Either string may be null, because equals and hashCode go through the Objects helpers.
 */
package unnamed;

// Key of a downloaded file in the folder index: its relative path and its display name.
public final class FolderKey {
    public final String path;
    public final String name;

    public FolderKey(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderKey)) {
            return false;
        }
        FolderKey other = (FolderKey) obj;
        return java.util.Objects.equals(path, other.path) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // The hash is the path's hash times 31 plus the name's hash, with null counting as 0. Two
        // null fields give a hash of 0.
        return java.util.Objects.hashCode(path) * 31 + java.util.Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "FolderKey(path=" + path + ", name=" + name + ")";
    }
}
