/*
 * Returns the shared RequestSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return RequestSerializer.INSTANCE;
    }
}
