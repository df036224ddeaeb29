/*
 * Singleton kotlinx serializer for CoverFromUrlRequest, with one string element, url, at index 0.
 * The descriptor is built once in the static block, after INSTANCE is assigned, because the
 * descriptor takes INSTANCE as its serializer. Encoding writes url, and decoding reads it back
 * along with a bitmask of the fields seen.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of CoverFromUrlRequest (POST /api/items/{id}/cover): the required url. */
public final class Serializers implements KSerializerLike {
    public static final Serializers INSTANCE = new Serializers();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.request.CoverFromUrlRequest", INSTANCE, 1);
        generated.addElement("url", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        String url = null;
        // Reads element indices until decodeElementIndex returns -1, which marks the end of the
        // structure.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            // Any index other than 0 is handed to KindDispatcher.throwUnknownField, and decoding
            // stops there.
            if (index != 0) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            url = in.decodeStringElement(descriptor, 0);
            seen |= 1;
        }
        in.endStructure(descriptor);
        // If url never arrived, seen stays 0 and url stays null, and both go to the constructor as
        // they are.
        return new CoverFromUrlRequest(url, seen);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, ((CoverFromUrlRequest) value).url);
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
