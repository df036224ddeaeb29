/*
 * Returns the serializer instance held by SerializerImpl3 as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return SerializerImpl3.FieldSerializerSerializerObjectsInstance;
    }
}
