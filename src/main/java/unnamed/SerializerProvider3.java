package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    public final KSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return ModelSerializer.INSTANCE;
    }
}
