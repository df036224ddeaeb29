package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;

// The JSON tree's root serializer, whose descriptor JsonArrayDescriptor lists (kotlinx.serialization's
// JsonElementSerializer).
public final class SerializersRegistry {
    public static final SerializersRegistry INSTANCE = new SerializersRegistry();

    public SerialDescriptor getRootDescriptor() {
        return JsonElementSerializer.INSTANCE.getDescriptor();
    }
}
