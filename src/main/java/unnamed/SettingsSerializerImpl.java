/*
 * Encodes and decodes UpdateAuthenticationSettingsRequest with kotlinx.serialization. A static
 * descriptor lists the nineteen property names in NAMES order, each one optional, and element maps
 * each index to its serializer. childSerializers, deserialize and serialize all index by the same
 * NAMES positions. Reordering NAMES therefore also means reordering the constructor casts and the
 * values array in serialize. Decoding records the indexes it read in a bit mask passed to the
 * request's constructor. Encoding writes a property when it is non-null or when the encoder asks
 * for defaults.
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

// Serializer of UpdateAuthenticationSettingsRequest (PATCH of the auth settings): nineteen optional, nullable
// properties in declaration order; a null one is left out of the body.
public final class SettingsSerializerImpl implements KSerializerLike {
    public static final SettingsSerializerImpl INSTANCE = new SettingsSerializerImpl();
    private static final String[] NAMES = {"authLoginCustomMessage", "authActiveAuthMethods", "authOpenIDIssuerURL",
            "authOpenIDAuthorizationURL", "authOpenIDTokenURL", "authOpenIDUserInfoURL", "authOpenIDJwksURL",
            "authOpenIDLogoutURL", "authOpenIDClientID", "authOpenIDClientSecret", "authOpenIDTokenSigningAlgorithm",
            "authOpenIDMobileRedirectURIs", "authOpenIDSubfolderForRedirectURLs", "authOpenIDButtonText",
            "authOpenIDMatchExistingBy", "authOpenIDAutoLaunch", "authOpenIDAutoRegister", "authOpenIDGroupClaim",
            "authOpenIDAdvancedPermsClaim"};
    private static final SerialDescriptor descriptor;

    static {
        // Static initializers run in text order, and INSTANCE and NAMES are both declared above
        // this block, so neither is null here.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "dev.halim.shelfdroid.core.network.request.UpdateAuthenticationSettingsRequest", INSTANCE, NAMES.length);
        for (String name : NAMES) {
            // true marks the element optional, so input that lacks it still decodes and leaves
            // that value null.
            generated.addElement(name, true);
        }
        descriptor = generated;
    }

    // The element serializers: the two lists from the request's lazy child serializers, the two flags booleans,
    // the rest strings.
    private static KSerializer element(int index) {
        if (index == 1 || index == 11) {
            // Indexes 1 and 11 are the two list properties. Their serializers come from the
            // request's lazily created child serializers at the same positions.
            return (KSerializer) UpdateAuthenticationSettingsRequest.childSerializers[index].getValue();
        }
        // Indexes 15 and 16 are the auto-launch and auto-register flags. Every other index is a
        // string.
        return index == 15 || index == 16 ? BooleanSerializer.INSTANCE : StringSerializer.INSTANCE;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[NAMES.length];
        for (int i = 0; i < serializers.length; i++) {
            // Each serializer is wrapped as nullable, because any property may be null.
            serializers[i] = BuiltinSerializersKt.getNullable(element(i));
        }
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        Object[] values = new Object[NAMES.length];
        // Bit i is set once element i has been read, and nineteen bits fit in an int. For example,
        // input with only authOpenIDButtonText (index 13) gives seen = 1 << 13 = 8192.
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the object.
            if (index == -1) {
                break;
            }
            // Any other index outside 0..18 goes to KindDispatcher.throwUnknownField. The return
            // null below runs only if that call returns.
            if (index < 0 || index >= NAMES.length) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            values[index] = in.decodeNullableSerializableElement(descriptor, index, element(index), values[index]);
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        // The casts follow NAMES positions: lists at 1 and 11, booleans at 15 and 16. An index
        // that was never read stays null.
        return new UpdateAuthenticationSettingsRequest(seen, (String) values[0], (List) values[1], (String) values[2],
                (String) values[3], (String) values[4], (String) values[5], (String) values[6], (String) values[7],
                (String) values[8], (String) values[9], (String) values[10], (List) values[11], (String) values[12],
                (String) values[13], (String) values[14], (Boolean) values[15], (Boolean) values[16],
                (String) values[17], (String) values[18]);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UpdateAuthenticationSettingsRequest request = (UpdateAuthenticationSettingsRequest) value;
        // This array must list the properties in NAMES order, because index i picks both the
        // descriptor element and element(i).
        Object[] values = {request.authLoginCustomMessage, request.authActiveAuthMethods, request.authOpenIDIssuerURL,
                request.authOpenIDAuthorizationURL, request.authOpenIDTokenURL, request.authOpenIDUserInfoURL,
                request.authOpenIDJwksURL, request.authOpenIDLogoutURL, request.authOpenIDClientID,
                request.authOpenIDClientSecret, request.authOpenIDTokenSigningAlgorithm,
                request.authOpenIDMobileRedirectURIs, request.authOpenIDSubfolderForRedirectURLs,
                request.authOpenIDButtonText, request.authOpenIDMatchExistingBy, request.authOpenIDAutoLaunch,
                request.authOpenIDAutoRegister, request.authOpenIDGroupClaim, request.authOpenIDAdvancedPermsClaim};
        CompositeEncoder out = encoder.beginStructure(descriptor);
        for (int i = 0; i < values.length; i++) {
            // A null property is skipped unless the encoder asks for defaults, in which case an
            // explicit null is written. For example, a request with only authOpenIDButtonText set
            // encodes to a body with that one key.
            if (out.shouldEncodeElementDefault(descriptor, i) || values[i] != null) {
                out.encodeNullableSerializableElement(descriptor, i, element(i), values[i]);
            }
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
