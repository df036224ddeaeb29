/*
 * A library action that carries a folder path, with value equality on that path; a null path is
 * allowed because both equals and hashCode go through Objects.
 */
package unnamed;

import java.util.Objects;

/** Library edit action: browse the folder picker to path. */
public final class NavigateFolderRequest implements LibraryAction {
    public final String path;

    public NavigateFolderRequest(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NavigateFolderRequest && Objects.equals(path, ((NavigateFolderRequest) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
