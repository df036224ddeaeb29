/*
 * Returns the shared MediaProgressSerializer instance as this holder's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EpisodeSerializerHolder {
    public final KSerializer serializer() {
        return MediaProgressSerializer.INSTANCE;
    }
}
