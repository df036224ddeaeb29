/*
 * Encodes and decodes an OpenSessionsResponse as a structure with one required element, sessions.
 * The element's serializer comes from the response class's own childSerializers table. The static
 * block builds the descriptor once, and deserialize records each element it sees as a bit that is
 * passed to the response constructor.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Serializer of OpenSessionsResponse (GET /api/sessions/open): the required sessions. */
public final class OpenSessionsResponseSerializer implements KSerializerLike {
    public static final OpenSessionsResponseSerializer INSTANCE = new OpenSessionsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.OpenSessionsResponse", INSTANCE, 1);
        // Index 0 is sessions, and the false flag marks it as required rather than optional.
        generated.addElement("sessions", false);
        descriptor = generated;
    }

    /**
     * Reads the value held at slot 0 of OpenSessionsResponse.childSerializers, so
     * childSerializers, deserialize and serialize share one list serializer.
     */
    private static KSerializer sessions() {
        return (KSerializer) OpenSessionsResponse.childSerializers[0].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{sessions()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        List sessions = null;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure. Index 0
        // fills sessions and sets bit 0 of seen, so a body with sessions gives seen = 1. Any other
        // index goes to KindDispatcher.throwUnknownField.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index != 0) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            sessions = (List) in.decodeSerializableElement(descriptor, 0, sessions(), sessions);
            seen |= 1;
        }
        in.endStructure(descriptor);
        return new OpenSessionsResponse(seen, sessions);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeSerializableElement(descriptor, 0, sessions(), ((OpenSessionsResponse) value).sessions);
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
