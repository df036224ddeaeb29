/*
 * serializer() returns the shared TargetSerializer.INSTANCE on each call rather than building a
 * new serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return TargetSerializer.INSTANCE;
    }
}
