package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    /**
     * Always returns the shared Serializer4.INSTANCE.
     */
    public final KSerializer serializer() {
        return Serializer4.INSTANCE;
    }
}
