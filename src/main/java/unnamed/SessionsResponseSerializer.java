/*
 * Converts SessionsResponse to and from any kotlinx.serialization format through a fixed
 * five-element descriptor: four ints at indexes 0 to 3 and the sessions list at index 4.
 * deserialize takes elements in whatever order the decoder yields them and records each index it
 * sees in a bitmask that goes to the constructor. serialize always writes all five in index order.
 * Both directions, and childSerializers, get the list serializer from SessionsResponse's child
 * serializer table.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Serializer of SessionsResponse (GET /api/sessions): total, numPages, page, itemsPerPage and sessions, all required. */
public final class SessionsResponseSerializer implements KSerializerLike {
    public static final SessionsResponseSerializer INSTANCE = new SessionsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 5 must match the addElement calls below, and their order fixes the indexes:
        // total 0, numPages 1, page 2, itemsPerPage 3, sessions 4.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.SessionsResponse", INSTANCE, 5);
        generated.addElement("total", false);
        generated.addElement("numPages", false);
        generated.addElement("page", false);
        generated.addElement("itemsPerPage", false);
        generated.addElement("sessions", false);
        descriptor = generated;
    }

    private static KSerializer sessions() {
        // Slot 4 of the table holds a lazy value, and getValue yields the list serializer from it.
        return (KSerializer) SessionsResponse.$childSerializers[4].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer number = IntSerializer.INSTANCE;
        return new KSerializer[]{number, number, number, number, sessions()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        // numbers[i] holds the int read at index i, so slot 0 is total and slot 3 is itemsPerPage;
        // a field the input lacks stays 0.
        int[] numbers = new int[4];
        List sessions = null;
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index >= 0 && index < 4) {
                numbers[index] = in.decodeIntElement(descriptor, index);
            } else if (index == 4) {
                // The list read so far is passed in as the old value, so a repeated sessions key
                // goes to the serializer together with the earlier list.
                sessions = (List) in.decodeSerializableElement(descriptor, 4, sessions(), sessions);
            } else {
                // Any index outside 0 to 4 is sent to throwUnknownField, and no object is built
                // for it.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // Example: input with only total and sessions sets bits 0 and 4, so seen is 17.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new SessionsResponse(seen, numbers[0], numbers[1], numbers[2], numbers[3], sessions);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SessionsResponse response = (SessionsResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeIntElement(descriptor, 0, response.total);
        out.encodeIntElement(descriptor, 1, response.numPages);
        out.encodeIntElement(descriptor, 2, response.page);
        out.encodeIntElement(descriptor, 3, response.itemsPerPage);
        out.encodeSerializableElement(descriptor, 4, sessions(), response.sessions);
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
