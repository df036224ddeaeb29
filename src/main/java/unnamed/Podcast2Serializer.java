/*
 * Encodes and decodes a Podcast2 as a structure with one required string element, id, at index 0.
 * The static block builds INSTANCE first and then the descriptor, which takes INSTANCE as its
 * owner. deserialize records which elements arrived in a seen mask and passes that mask to
 * Podcast2's two-argument constructor.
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

// Serializer of the Podcast(id) navigation key.
public final class Podcast2Serializer implements KSerializerLike {
    private static final SerialDescriptor descriptor;

    public static final Podcast2Serializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, ((Podcast2) obj).id);
        out.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        String id = null;
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder's end-of-structure signal, so the loop stops only there or on
            // an unknown index.
            if (index == -1) {
                break;
            } else if (index == 0) {
                id = in.decodeStringElement(descriptor, 0);
                // Bit 0 marks id as read; if the input lacks id, seen stays 0 and Podcast2
                // receives a null id with that mask.
                seen |= 1;
            } else {
                // Any index other than 0 or -1 names an element the descriptor does not declare.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
        }
        in.endStructure(descriptor);
        return new Podcast2(id, seen);
    }

    static {
        INSTANCE = new Podcast2Serializer();
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.ui.navigation.Podcast", INSTANCE, 1);
        // false marks id as not optional, so the format treats it as required.
        generated.addElement("id", false);
        descriptor = generated;
    }
}
