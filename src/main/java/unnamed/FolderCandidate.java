package unnamed;

/** A download folder found on the device: its path and the name it shows. */
public final class FolderCandidate {
    public final String relativePath;
    public final String displayName;

    public FolderCandidate(String relativePath, String displayName) {
        this.relativePath = relativePath;
        this.displayName = displayName;
    }
}
