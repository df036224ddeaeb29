package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link BookChapter}: hands out its serializer. */
public final class BookChapterCompanion {
    public final KSerializer serializer() {
        return BookChapterSerializer.INSTANCE;
    }
}
