package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of LibraryFile: hands out its serializer.
public final class LibraryFileCompanion {
    public KSerializer serializer() {
        return LibraryFileSerializer.INSTANCE;
    }
}
