package unnamed;

import java.util.LinkedHashMap;

/** MediaStore files under the books folder: folder paths by display name, content URIs by FolderKey. */
public final class IndexSnapshot {
    public final LinkedHashMap folderNames;
    public final LinkedHashMap uris;

    public IndexSnapshot(LinkedHashMap folderNames, LinkedHashMap uris) {
        this.folderNames = folderNames;
        this.uris = uris;
    }
}
