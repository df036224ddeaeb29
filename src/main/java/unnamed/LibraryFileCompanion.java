package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link LibraryFile}: hands out its serializer. */
public final class LibraryFileCompanion {
    public final KSerializer serializer() {
        return LibraryFileSerializer.INSTANCE;
    }
}
