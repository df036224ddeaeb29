/*
 * Hands out SerializerHolder.INSTANCE as its KSerializer on every serializer call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {

    /**
     * Returns the shared serializer instance.
     */
    public final KSerializer serializer() {
        final SerializerHolder holder = SerializerHolder.INSTANCE;
        return holder;
    }
}
