package unnamed;

// A reference to a RefCountedFile from a start offset, handed out by acquireReference.
public final class FileReference {
    public final RefCountedFile file;
    public final long position;

    public FileReference(RefCountedFile file, long position) {
        this.file = file;
        this.position = position;
    }
}
