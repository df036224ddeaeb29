package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    /**
     * Always returns the shared Serializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return Serializer.INSTANCE;
    }
}
