/*
 * Holds one directory entry as a value. Equality and hashing cover path, dirname and level
 * together, so two entries match only when all three agree.
 */
package unnamed;

import java.util.Objects;

// A directory of the server's file system (GET /api/filesystem): path, name and depth.
public final class FileSystemDirectory {
    public final String path;
    public final String dirname;
    public final int level;

    /**
     * Each bit of mask marks an argument as present: 1 for path, 2 for dirname, 4 for level. A
     * clear bit gives an empty string or 0, so mask 3 keeps the path and name but sets level to 0.
     */
    public FileSystemDirectory(int mask, int level, String path, String dirname) {
        this.path = (mask & 1) == 0 ? "" : path;
        this.dirname = (mask & 2) == 0 ? "" : dirname;
        this.level = (mask & 4) == 0 ? 0 : level;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof FileSystemDirectory && path.equals(((FileSystemDirectory) other).path)
                && dirname.equals(((FileSystemDirectory) other).dirname) && level == ((FileSystemDirectory) other).level;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, dirname, level);
    }

    @Override
    public String toString() {
        return "FileSystemDirectory(path=" + path + ", dirname=" + dirname + ", level=" + level + ")";
    }
}
