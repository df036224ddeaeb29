package unnamed;

import java.util.Objects;

// A library file the user asked to delete, waiting for confirmation.
public final class DeleteFile {
    public final String ino;

    public DeleteFile(String ino) {
        this.ino = ino;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeleteFile && Objects.equals(((DeleteFile) other).ino, ino);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ino);
    }
}
