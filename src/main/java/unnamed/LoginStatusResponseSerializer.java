/*
 * Converts LoginStatusResponse to and from any kotlinx.serialization format through one shared
 * descriptor that has six optional elements. deserialize reads elements in whatever order the
 * decoder reports them and records each index it sees in a bitmask. It then passes that mask to
 * the LoginStatusResponse constructor together with the decoded values. serialize writes the first
 * five elements every time and writes the sixth only when needed. The serializer for authMethods
 * is not kept here: each use fetches it from LoginStatusResponse's $childSerializers table.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of LoginStatusResponse (GET /status): app, serverVersion, isInit, language, authMethods, authFormData, all optional.
public final class LoginStatusResponseSerializer implements KSerializerLike {
    public static final LoginStatusResponseSerializer INSTANCE = new LoginStatusResponseSerializer();
    /**
     * Built once in the static block below; its element indices 0 to 5 are the same indices that
     * deserialize and serialize use.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The class name given here is the serial name a format sees, and the count 6 equals the
        // number of addElement calls that follow.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.LoginStatusResponse", INSTANCE, 6);
        // Passing true marks each element optional, so input may leave any of them out and that
        // field's bit then stays clear in the mask.
        generated.addElement("app", true);
        generated.addElement("serverVersion", true);
        generated.addElement("isInit", true);
        generated.addElement("language", true);
        generated.addElement("authMethods", true);
        generated.addElement("authFormData", true);
        descriptor = generated;
    }

    private static KSerializer methods() {
        return (KSerializer) LoginStatusResponse.$childSerializers[4].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, BooleanSerializer.INSTANCE, string, methods(),
                BuiltinSerializersKt.getNullable(AuthFormData.Companion.serializer())};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit n is set once element n has been read; e.g. input holding only app and isInit gives
        // 1 | 4 = 5, which goes to the constructor with the values.
        int seen = 0;
        String app = null;
        String serverVersion = null;
        boolean isInit = false;
        String language = null;
        List authMethods = null;
        AuthFormData authFormData = null;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                break;
            } else if (index == 0) {
                app = in.decodeStringElement(descriptor, 0);
            } else if (index == 1) {
                serverVersion = in.decodeStringElement(descriptor, 1);
            } else if (index == 2) {
                isInit = in.decodeBooleanElement(descriptor, 2);
            } else if (index == 3) {
                language = in.decodeStringElement(descriptor, 3);
            } else if (index == 4) {
                // The list decoded so far is handed in as the previous value, which the decoder
                // may build on if the key repeats.
                authMethods = (List) in.decodeSerializableElement(descriptor, 4, methods(), authMethods);
            } else if (index == 5) {
                authFormData = (AuthFormData) in.decodeNullableSerializableElement(descriptor, 5, AuthFormData.Companion.serializer(), authFormData);
            } else {
                // Any index other than 0 to 5 ends decoding through throwUnknownField; the null
                // return is reached only if that call comes back.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            seen |= 1 << index;
        }
        // endStructure follows the loop so the decoder can consume the end of the object.
        in.endStructure(descriptor);
        return new LoginStatusResponse(seen, app, serverVersion, isInit, language, authMethods, authFormData);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LoginStatusResponse status = (LoginStatusResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, status.app);
        out.encodeStringElement(descriptor, 1, status.serverVersion);
        out.encodeBooleanElement(descriptor, 2, status.isInit);
        out.encodeStringElement(descriptor, 3, status.language);
        out.encodeSerializableElement(descriptor, 4, methods(), status.authMethods);
        // authFormData is written when it is non-null, or when the encoder asks for default values
        // to be written too; otherwise a null value is left out of the output.
        if (out.shouldEncodeElementDefault(descriptor, 5) || status.authFormData != null) {
            out.encodeNullableSerializableElement(descriptor, 5, AuthFormData.Companion.serializer(), status.authFormData);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
