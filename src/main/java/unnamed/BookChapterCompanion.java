package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of BookChapter: hands out its serializer.
public final class BookChapterCompanion {
    public KSerializer serializer() {
        return BookChapterSerializer.INSTANCE;
    }
}
