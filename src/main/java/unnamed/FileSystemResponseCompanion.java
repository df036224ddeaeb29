package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of FileSystemResponse: hands out its serializer.
public final class FileSystemResponseCompanion {
    public KSerializer serializer() {
        return FileSystemResponseSerializer.INSTANCE;
    }
}
