/*
 * kotlinx.serialization serializer for MediaProgress with twelve optional elements, whose indexes
 * come from the descriptor's element order. deserialize reads elements in whatever order the
 * decoder reports them and records each one seen as a bit in a mask. It then hands the mask and
 * the values to the MediaProgress constructor. serialize writes an element only when the format
 * asks for defaults or the value differs from its default, so empty strings, nulls, zeros and
 * false are normally left out. childSerializers, the descriptor and both methods must keep the
 * same index order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MediaProgressSerializer implements KSerializerLike {
    /**
     * Built once in the static block, with index 0 for id through index 11 for finishedAt. Every
     * encode and decode call passes this descriptor with one of those indexes.
     */
    private static final SerialDescriptor descriptor;
    public static final MediaProgressSerializer INSTANCE = new MediaProgressSerializer();

    static {
        // INSTANCE is already set here because its initializer comes earlier in the text. The
        // count of 12 must match the addElement calls below, and each call passes true, marking
        // that element optional.
        PluginGeneratedSerialDescriptor plugin2 = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.login.MediaProgress", INSTANCE, 12);
        plugin2.addElement("id", true);
        plugin2.addElement("libraryItemId", true);
        plugin2.addElement("episodeId", true);
        plugin2.addElement("mediaItemType", true);
        plugin2.addElement("duration", true);
        plugin2.addElement("progress", true);
        plugin2.addElement("currentTime", true);
        plugin2.addElement("isFinished", true);
        plugin2.addElement("hideFromContinueListening", true);
        plugin2.addElement("lastUpdate", true);
        plugin2.addElement("startedAt", true);
        plugin2.addElement("finishedAt", true);
        descriptor = plugin2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer serFieldSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer serFieldSerializer2 = BuiltinSerializersKt.getNullable(longSerializer);
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, serFieldSerializer, stringSerializer, floatSerializer, floatSerializer, floatSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, longSerializer, longSerializer, serFieldSerializer2};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeDecoder compositeDecoderD = decoder.beginStructure(serialDescriptorInfo);
        String strQ = null;
        String strQ2 = null;
        String strQ3 = null;
        String strQ4 = null;
        float fN = 0.0f;
        float fN2 = 0.0f;
        long jC = 0;
        long jC2 = 0;
        Long l = null;
        boolean zT = false;
        boolean zT2 = false;
        boolean z = true;
        // Bit n is set when element n is read; a payload with only id and duration leaves i = 1 |
        // 16 = 17.
        int i = 0;
        // fN holds duration (4), fN3 holds progress (5) and fN2 holds currentTime (6). The
        // constructor call passes them as fN, fN3, fN2 to keep index order.
        float fN3 = 0.0f;
        while (z) {
            // -1 ends the loop. The decoder may report indexes in any order and may skip any of
            // them, which leaves those locals at null, 0.0f, 0 or false.
            int iM = compositeDecoderD.decodeElementIndex(serialDescriptorInfo);
            switch (iM) {
                case -1:
                    z = false;
                    break;
                case 0:
                    strQ = compositeDecoderD.decodeStringElement(serialDescriptorInfo, 0);
                    // If an index repeats, the later value replaces the earlier one, and setting
                    // its bit again leaves i unchanged.
                    i |= 1;
                    break;
                case 1:
                    strQ2 = compositeDecoderD.decodeStringElement(serialDescriptorInfo, 1);
                    i |= 2;
                    break;
                case 2:
                    strQ3 = (String) compositeDecoderD.decodeNullableSerializableElement(serialDescriptorInfo, 2, StringSerializer.INSTANCE, strQ3);
                    i |= 4;
                    break;
                case 3:
                    strQ4 = compositeDecoderD.decodeStringElement(serialDescriptorInfo, 3);
                    i |= 8;
                    break;
                case 4:
                    fN = compositeDecoderD.decodeFloatElement(serialDescriptorInfo, 4);
                    i |= 16;
                    break;
                case 5:
                    fN3 = compositeDecoderD.decodeFloatElement(serialDescriptorInfo, 5);
                    i |= 32;
                    break;
                case 6:
                    fN2 = compositeDecoderD.decodeFloatElement(serialDescriptorInfo, 6);
                    i |= 64;
                    break;
                case 7:
                    zT = compositeDecoderD.decodeBooleanElement(serialDescriptorInfo, 7);
                    i |= 128;
                    break;
                case 8:
                    zT2 = compositeDecoderD.decodeBooleanElement(serialDescriptorInfo, 8);
                    i |= 256;
                    break;
                case 9:
                    jC = compositeDecoderD.decodeLongElement(serialDescriptorInfo, 9);
                    i |= 512;
                    break;
                case 10:
                    jC2 = compositeDecoderD.decodeLongElement(serialDescriptorInfo, 10);
                    i |= 1024;
                    break;
                case 11:
                    l = (Long) compositeDecoderD.decodeNullableSerializableElement(serialDescriptorInfo, 11, LongSerializer.INSTANCE, l);
                    i |= 2048;
                    break;
                default:
                    // Any index outside 0 to 11 goes to KindDispatcher.throwUnknownField. The null
                    // return is reached only if that call returns normally, and in that case
                    // endStructure is skipped.
                    KindDispatcher.throwUnknownField(iM);
                    return null;
            }
        }
        // The structure is closed only after the decoder reports -1.
        compositeDecoderD.endStructure(serialDescriptorInfo);
        // The mask comes first, then the values in element order 0 to 11.
        return new MediaProgress(i, strQ, strQ2, strQ3, strQ4, fN, fN3, fN2, zT, zT2, jC, jC2, l);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MediaProgress value = (MediaProgress) obj;
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeEncoder compositeEncoderD = encoder.beginStructure(serialDescriptorInfo);
        // shouldEncodeElementDefault is checked for each element before its value, so the format
        // can force default values to be written.
        boolean zF = compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 0);
        String str = value.id;
        // id is written unless it equals "", the same default that libraryItemId and mediaItemType
        // use.
        if (zF || !Objects2.areEqual(str, "")) {
            compositeEncoderD.encodeStringElement(serialDescriptorInfo, 0, str);
        }
        boolean zF2 = compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 1);
        String str2 = value.libraryItemId;
        if (zF2 || !Objects2.areEqual(str2, "")) {
            compositeEncoderD.encodeStringElement(serialDescriptorInfo, 1, str2);
        }
        boolean zF3 = compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 2);
        String str3 = value.episodeId;
        // episodeId defaults to null, so a null is written only when defaults are forced.
        if (zF3 || str3 != null) {
            compositeEncoderD.encodeNullableSerializableElement(serialDescriptorInfo, 2, StringSerializer.INSTANCE, str3);
        }
        boolean zF4 = compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 3);
        String str4 = value.mediaItemType;
        if (zF4 || !Objects2.areEqual(str4, "")) {
            compositeEncoderD.encodeStringElement(serialDescriptorInfo, 3, str4);
        }
        float f = value.duration;
        // Float.compare treats both -0.0f and NaN as different from 0.0f, so both are written;
        // only a positive zero is skipped.
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 4) || Float.compare(f, 0.0f) != 0) {
            compositeEncoderD.encodeFloatElement(serialDescriptorInfo, 4, f);
        }
        float f2 = value.progress;
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 5) || Float.compare(f2, 0.0f) != 0) {
            compositeEncoderD.encodeFloatElement(serialDescriptorInfo, 5, f2);
        }
        float f3 = value.currentTime;
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 6) || Float.compare(f3, 0.0f) != 0) {
            compositeEncoderD.encodeFloatElement(serialDescriptorInfo, 6, f3);
        }
        boolean z = value.isFinished;
        // Booleans default to false, so only true is written unless defaults are forced.
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 7) || z) {
            compositeEncoderD.encodeBooleanElement(serialDescriptorInfo, 7, z);
        }
        boolean z2 = value.hideFromContinueListening;
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 8) || z2) {
            compositeEncoderD.encodeBooleanElement(serialDescriptorInfo, 8, z2);
        }
        long j = value.lastUpdate;
        // lastUpdate and startedAt default to 0, so a 0 is skipped.
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 9) || j != 0) {
            compositeEncoderD.encodeLongElement(serialDescriptorInfo, 9, j);
        }
        long j2 = value.startedAt;
        if (compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 10) || j2 != 0) {
            compositeEncoderD.encodeLongElement(serialDescriptorInfo, 10, j2);
        }
        boolean zF5 = compositeEncoderD.shouldEncodeElementDefault(serialDescriptorInfo, 11);
        Long l = value.finishedAt;
        // finishedAt defaults to null, like episodeId.
        if (zF5 || l != null) {
            compositeEncoderD.encodeNullableSerializableElement(serialDescriptorInfo, 11, LongSerializer.INSTANCE, l);
        }
        compositeEncoderD.endStructure(serialDescriptorInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
