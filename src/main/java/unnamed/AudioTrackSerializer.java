/*
 * Converts an AudioTrack to and from the kotlinx.serialization structured encoding through one
 * shared descriptor of 19 optional elements. The static block builds the single INSTANCE and its
 * descriptor, whose element order fixes the indexes that childSerializers, deserialize and
 * serialize all rely on. Decoding takes elements in whatever order the decoder reports them,
 * records each index it sees as a bit, and passes that mask with the values to the AudioTrack
 * constructor. Encoding skips any element that equals its default unless the format asks for
 * defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class AudioTrackSerializer implements KSerializerLike {
    /**
     * The one shared serializer; the descriptor is given this object, so both are created together
     * in the static block.
     */
    public static final AudioTrackSerializer INSTANCE;
    /**
     * Element order below is the index order, from 0 for index to 18 for contentUrl, and these
     * same indexes are used in every decode and encode call.
     */
    private static final SerialDescriptor descriptor;

    static {
        AudioTrackSerializer audioTrackSerializer = new AudioTrackSerializer();
        INSTANCE = audioTrackSerializer;
        // The 19 must match the number of addElement calls that follow; the true passed to each
        // addElement marks that element optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.halim.core.network.response.play.AudioTrack", audioTrackSerializer, 19);
        generatedDescriptor.addElement("index", true);
        generatedDescriptor.addElement("ino", true);
        generatedDescriptor.addElement("metadata", true);
        generatedDescriptor.addElement("addedAt", true);
        generatedDescriptor.addElement("updatedAt", true);
        generatedDescriptor.addElement("discNumFromFilename", true);
        generatedDescriptor.addElement("manuallyVerified", true);
        generatedDescriptor.addElement("exclude", true);
        generatedDescriptor.addElement("format", true);
        generatedDescriptor.addElement("duration", true);
        generatedDescriptor.addElement("bitRate", true);
        generatedDescriptor.addElement("codec", true);
        generatedDescriptor.addElement("timeBase", true);
        generatedDescriptor.addElement("channels", true);
        generatedDescriptor.addElement("channelLayout", true);
        generatedDescriptor.addElement("mimeType", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("startOffset", true);
        generatedDescriptor.addElement("contentUrl", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, MetadataSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptorInfo = descriptor;
        // All element reads go through this composite decoder, which is closed by endStructure
        // after the loop.
        CompositeDecoder d = decoder.beginStructure(serialDescriptorInfo);

        // Locals start at 0, false or null, and an element missing from the input leaves its local
        // at that value; i3 keeps the loop running and i4 collects one bit per element read.
        int i = 0;
        int i2 = 0;
        int i3 = 1;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        String str = null;
        TrackMetadata trackMetadata = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        long j2 = 0;
        double d2 = 0.0d;
        double d3 = 0.0d;
        boolean z = false;
        boolean z2 = false;
        // Runs until decodeElementIndex returns -1; each other index reads one element and sets
        // its bit, so reading index then ino gives i4 = 1 | 2 = 3, and contentUrl adds 262144.
        while (i3 != 0) {
            int m = d.decodeElementIndex(serialDescriptorInfo);
            switch (m) {
                case -1:
                    i3 = 0;
                    break;
                case 0:
                    i4 |= 1;
                    i = d.decodeIntElement(serialDescriptorInfo, 0);
                    break;
                case 1:
                    i4 |= 2;
                    str = d.decodeStringElement(serialDescriptorInfo, 1);
                    break;
                case 2:
                    i4 |= 4;
                    // The metadata decoded so far is passed as the previous value, so a repeated
                    // metadata element is decoded with the earlier result available.
                    trackMetadata = (TrackMetadata) d.decodeSerializableElement(serialDescriptorInfo, 2, MetadataSerializer.INSTANCE, trackMetadata);
                    break;
                case 3:
                    i4 |= 8;
                    j = d.decodeLongElement(serialDescriptorInfo, 3);
                    break;
                case 4:
                    i4 |= 16;
                    j2 = d.decodeLongElement(serialDescriptorInfo, 4);
                    break;
                case 5:
                    i4 |= 32;
                    i2 = d.decodeIntElement(serialDescriptorInfo, 5);
                    break;
                case 6:
                    i4 |= 64;
                    z = d.decodeBooleanElement(serialDescriptorInfo, 6);
                    break;
                case 7:
                    i4 |= 128;
                    z2 = d.decodeBooleanElement(serialDescriptorInfo, 7);
                    break;
                case 8:
                    i4 |= 256;
                    str2 = d.decodeStringElement(serialDescriptorInfo, 8);
                    break;
                case 9:
                    i4 |= 512;
                    d2 = d.decodeDoubleElement(serialDescriptorInfo, 9);
                    break;
                case 10:
                    i4 |= 1024;
                    i5 = d.decodeIntElement(serialDescriptorInfo, 10);
                    break;
                case 11:
                    i4 |= 2048;
                    str3 = d.decodeStringElement(serialDescriptorInfo, 11);
                    break;
                case 12:
                    i4 |= 4096;
                    str4 = d.decodeStringElement(serialDescriptorInfo, 12);
                    break;
                case 13:
                    i4 |= 8192;
                    i6 = d.decodeIntElement(serialDescriptorInfo, 13);
                    break;
                case 14:
                    i4 |= 16384;
                    str5 = d.decodeStringElement(serialDescriptorInfo, 14);
                    break;
                case 15:
                    i4 |= 32768;
                    str6 = d.decodeStringElement(serialDescriptorInfo, 15);
                    break;
                case 16:
                    i4 |= 65536;
                    str7 = d.decodeStringElement(serialDescriptorInfo, 16);
                    break;
                case 17:
                    i4 |= 131072;
                    d3 = d.decodeDoubleElement(serialDescriptorInfo, 17);
                    break;
                case 18:
                    i4 |= 262144;
                    str8 = d.decodeStringElement(serialDescriptorInfo, 18);
                    break;
                // An index outside 0..18 is reported as an unknown field; the null return is
                // reached only if that call returns normally.
                default:
                    KindDispatcher.throwUnknownField(m);
                    return null;
            }
        }
        // The constructor gets the presence mask first, then the values in descriptor order.
        d.endStructure(serialDescriptorInfo);
        return new AudioTrack(i4, i, str, trackMetadata, j, j2, i2, z, z2, str2, d2, i5, str3, str4, i6, str5, str6, str7, d3, str8);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast rejects any other type, and getClass() fails on null before any field is read.
        AudioTrack audioTrack = (AudioTrack) obj;
        audioTrack.getClass();
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptorInfo);

        // Each element is written only when it differs from its default, unless defaults are forced
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 0) || audioTrack.index != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorInfo, 0, audioTrack.index);
        }
        // Strings default to the empty string, so an empty value is left out unless defaults are
        // forced; every string element below follows the same rule.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 1) || !Objects2.areEqual(audioTrack.ino, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 1, audioTrack.ino);
        }
        // The default metadata is a freshly built TrackMetadata compared with equals, so metadata
        // equal to it is not written.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 2) || !Objects2.areEqual(audioTrack.metadata, new TrackMetadata())) {
            encoderBeginStructure.encodeSerializableElement(serialDescriptorInfo, 2, MetadataSerializer.INSTANCE, audioTrack.metadata);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 3) || audioTrack.addedAt != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptorInfo, 3, audioTrack.addedAt);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 4) || audioTrack.updatedAt != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptorInfo, 4, audioTrack.updatedAt);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 5) || audioTrack.discNumFromFilename != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorInfo, 5, audioTrack.discNumFromFilename);
        }
        // Booleans default to false, so manuallyVerified and exclude are written only when true or
        // when defaults are forced.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 6) || audioTrack.manuallyVerified) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptorInfo, 6, audioTrack.manuallyVerified);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 7) || audioTrack.exclude) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptorInfo, 7, audioTrack.exclude);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 8) || !Objects2.areEqual(audioTrack.format, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 8, audioTrack.format);
        }
        // Double.compare separates -0.0 and NaN from 0.0, so a duration of -0.0 or NaN is written
        // while 0.0 is skipped; startOffset behaves the same.
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 9) || Double.compare(audioTrack.duration, 0.0d) != 0) {
            encoderBeginStructure.encodeDoubleElement(serialDescriptorInfo, 9, audioTrack.duration);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 10) || audioTrack.bitRate != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorInfo, 10, audioTrack.bitRate);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 11) || !Objects2.areEqual(audioTrack.codec, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 11, audioTrack.codec);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 12) || !Objects2.areEqual(audioTrack.timeBase, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 12, audioTrack.timeBase);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 13) || audioTrack.channels != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorInfo, 13, audioTrack.channels);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 14) || !Objects2.areEqual(audioTrack.channelLayout, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 14, audioTrack.channelLayout);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 15) || !Objects2.areEqual(audioTrack.mimeType, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 15, audioTrack.mimeType);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 16) || !Objects2.areEqual(audioTrack.title, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 16, audioTrack.title);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 17) || Double.compare(audioTrack.startOffset, 0.0d) != 0) {
            encoderBeginStructure.encodeDoubleElement(serialDescriptorInfo, 17, audioTrack.startOffset);
        }
        if (encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 18) || !Objects2.areEqual(audioTrack.contentUrl, "")) {
            encoderBeginStructure.encodeStringElement(serialDescriptorInfo, 18, audioTrack.contentUrl);
        }
        // Elements are always emitted in index order 0 to 18, whatever order the decoder reported.
        encoderBeginStructure.endStructure(serialDescriptorInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
