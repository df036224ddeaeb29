package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of TagsResponse: hands out its serializer.
public final class TagsResponseCompanion {
    public KSerializer serializer() {
        return TagsResponseSerializer.INSTANCE;
    }
}
