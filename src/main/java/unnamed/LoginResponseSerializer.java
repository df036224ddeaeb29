/*
 * Converts LoginResponse to and from a kotlinx.serialization structure of four elements. The
 * descriptor is fixed once in the static block, and childSerializers gives one serializer per
 * index. deserialize reads elements in whatever order the decoder reports them, and serialize
 * writes them back in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of LoginResponse: user, userDefaultLibraryId, serverSettings, source, all optional.
public final class LoginResponseSerializer implements GeneratedSerializer {
    public static final LoginResponseSerializer INSTANCE = new LoginResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The index order here (0 user up to 3 source) must match the indices used in
        // childSerializers, deserialize and serialize. The true flag marks each element optional,
        // so input may omit any of them.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.LoginResponse", INSTANCE, 4);
        generatedDescriptor.addElement("user", true);
        generatedDescriptor.addElement("userDefaultLibraryId", true);
        generatedDescriptor.addElement("serverSettings", true);
        generatedDescriptor.addElement("source", true);
        descriptor = generatedDescriptor;
    }

    private static KSerializer userSerializer() {
        return SerializersKt.serializer(ServerUser.class);
    }

    private static KSerializer settingsSerializer() {
        return SerializersKt.serializer(CronSpec.class);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{userSerializer(), StringSerializer.INSTANCE, settingsSerializer(), StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit i is set when element i is decoded. For example, input with only user and source
        // gives 1 | 8 = 9, and that value goes to the LoginResponse constructor along with the
        // four values.
        int seen = 0;
        ServerUser user = null;
        String defaultLibraryId = null;
        CronSpec settings = null;
        String source = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain to be read.
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The value decoded so far is passed as the previous value, so a repeated element
                // is decoded with the earlier one available.
                user = (ServerUser) in.decodeSerializableElement(descriptor, 0, userSerializer(), user);
                seen |= 1;
            } else if (index == 1) {
                defaultLibraryId = in.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                settings = (CronSpec) in.decodeSerializableElement(descriptor, 2, settingsSerializer(), settings);
                seen |= 4;
            } else if (index == 3) {
                source = in.decodeStringElement(descriptor, 3);
                seen |= 8;
            } else {
                // An index outside 0–3 goes to throwUnknownField. The null return is reached only
                // if that call returns.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
        }
        in.endStructure(descriptor);
        return new LoginResponse(seen, user, defaultLibraryId, settings, source);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        LoginResponse response = (LoginResponse) obj;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // All four elements are written every time, whatever bits were set when the object was
        // read.
        out.encodeSerializableElement(descriptor, 0, userSerializer(), response.user);
        out.encodeStringElement(descriptor, 1, response.userDefaultLibraryId);
        out.encodeSerializableElement(descriptor, 2, settingsSerializer(), response.serverSettings);
        out.encodeStringElement(descriptor, 3, response.source);
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
