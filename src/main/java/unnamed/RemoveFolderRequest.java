package unnamed;

import java.util.Objects;

/** Library edit action: remove the folder at path from the library. */
public final class RemoveFolderRequest implements LibraryAction {
    public final String path;

    public RemoveFolderRequest(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RemoveFolderRequest && Objects.equals(path, ((RemoveFolderRequest) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
