/*
 * Converts StreamInfo to and from kotlinx.serialization structures by hand, using one descriptor
 * with nine optional elements in the same index order as NAMES and the StreamInfo constructor.
 * Every element uses a nullable string serializer. Decoding fills a nine-slot array by element
 * index and builds StreamInfo from it, so absent elements stay null. Encoding writes an element
 * only when it is non-null or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of StreamInfo (a session's deviceInfo): nine optional nullable strings; nulls are left out.
public final class StreamInfoSerializer implements KSerializerLike {
    public static final StreamInfoSerializer INSTANCE = new StreamInfoSerializer();
    /**
     * Index i here, in both values arrays and in the constructor arguments must name the same
     * field, so reordering one list breaks the others.
     */
    private static final String[] NAMES = {"ipAddress", "browserName", "browserVersion", "osName", "osVersion",
            "manufacturer", "model", "clientName", "clientVersion"};
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.core.network.response.DeviceInfo", INSTANCE, NAMES.length);
        for (String name : NAMES) {
            // Passing true marks the element optional, so input may omit it.
            generated.addElement(name, true);
        }
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[NAMES.length];
        java.util.Arrays.fill(serializers, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        String[] values = new String[NAMES.length];
        // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when the structure has no
        // more elements.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            // An index outside 0..8 is an unknown field; throwUnknownField is called, and null is
            // returned if that call returns.
            if (index < 0 || index >= NAMES.length) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // A repeated key overwrites the slot, so its last occurrence wins.
            values[index] = (String) in.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, values[index]);
        }
        in.endStructure(descriptor);
        return new StreamInfo(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8]);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        StreamInfo info = (StreamInfo) value;
        String[] values = {info.address, info.browserName, info.browserVersion, info.osName, info.osVersion,
                info.manufacturer, info.model, info.clientName, info.clientVersion};
        CompositeEncoder out = encoder.beginStructure(descriptor);
        for (int index = 0; index < values.length; index++) {
            // For example, an info with a null model skips index 6 unless the format encodes
            // defaults, in which case a null is written explicitly.
            if (out.shouldEncodeElementDefault(descriptor, index) || values[index] != null) {
                out.encodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, values[index]);
            }
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
