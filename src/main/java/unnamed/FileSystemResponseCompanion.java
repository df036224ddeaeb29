package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link FileSystemResponse}: hands out its serializer. */
public final class FileSystemResponseCompanion {
    public final KSerializer serializer() {
        return FileSystemResponseSerializer.INSTANCE;
    }
}
