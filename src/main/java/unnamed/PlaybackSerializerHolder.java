/*
 * Returns the shared BatchLibraryItemsRequestSerializer instance as a kotlinx KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PlaybackSerializerHolder {

    public final KSerializer serializer() {
        return BatchLibraryItemsRequestSerializer.INSTANCE;
    }
}
