/*
 * UI action that carries one folder name. Equality and hashing depend only on that string, so two
 * instances with the same folder are interchangeable.
 */
package unnamed;

// Edit-item UI event: store covers in another folder.
public final class ChangeCoverFolder implements UiAction {
    public final String folder;

    public ChangeCoverFolder(String folder) {
        this.folder = folder;
    }

    @Override
    public boolean equals(Object other) {
        // folder is dereferenced here and in hashCode, so both need a non-null folder.
        return this == other || other instanceof ChangeCoverFolder && folder.equals(((ChangeCoverFolder) other).folder);
    }

    @Override
    public int hashCode() {
        return folder.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeCoverFolder(folder=" + folder + ")";
    }
}
