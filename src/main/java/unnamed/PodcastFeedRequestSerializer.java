/*
 * Writes and reads a PodcastFeedRequest as a structure with one required string element, rssFeed
 * at index 0, using a descriptor built once in the static block. deserialize loops over element
 * indices until the decoder reports -1, then hands the string and a presence bit to the
 * PodcastFeedRequest constructor. serialize writes the one element between beginStructure and
 * endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

public final class PodcastFeedRequestSerializer implements KSerializerLike {

    public static final PodcastFeedRequestSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor element, in index order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptorInfo);
        boolean reading = true;
        // bit 0 marks rssFeed as present
        int seenMask = 0;
        String str = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptorInfo);
            // -1 is the decoder's end-of-structure signal. Any index other than 0 is not in the
            // descriptor and goes to throwUnknownField; the return null below runs only if that
            // call returns.
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                if (decodeElementIndex != 0) {
                    KindDispatcher.throwUnknownField(decodeElementIndex);
                    return null;
                }
                str = beginStructure.decodeStringElement(serialDescriptorInfo, 0);
                seenMask = 1;
            }
        }
        // If rssFeed never appeared, str stays null and seenMask stays 0, and both are passed on
        // unchanged.
        beginStructure.endStructure(serialDescriptorInfo);
        return new PodcastFeedRequest(str, seenMask);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PodcastFeedRequest podcastFeedRequest = (PodcastFeedRequest) obj;
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptorInfo);
        // getClass() throws NullPointerException when obj is null.
        podcastFeedRequest.getClass();
        beginStructure.encodeStringElement(serialDescriptorInfo, 0, podcastFeedRequest.rssFeed);
        beginStructure.endStructure(serialDescriptorInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PodcastFeedRequestSerializer podcastFeedRequestSerializer = new PodcastFeedRequestSerializer();
        INSTANCE = podcastFeedRequestSerializer;
        // The descriptor needs the instance, so INSTANCE is built first. The serial name, the
        // element count of 1 and the single addElement must stay in step with childSerializers and
        // with index 0 in serialize and deserialize. false marks rssFeed as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.request.PodcastFeedRequest", podcastFeedRequestSerializer, 1);
        generatedDescriptor.addElement("rssFeed", false);
        descriptor = generatedDescriptor;
    }
}
