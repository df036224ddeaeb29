package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link BatchLibraryItemsResponse}: hands out its serializer. */
public final class u10 {
    public final KSerializer serializer() {
        return BatchLibraryItemsResponseSerializer.INSTANCE;
    }
}
