/*
 * Converts MediaMetadata to and from kotlinx.serialization's element-by-element form, using a
 * 13-element descriptor built once in the static initializer. The descriptor's element order fixes
 * the indices that deserialize switches on, that serialize writes and that childSerializers lists,
 * so all three must change together. Decoding fills one local per element and records each element
 * seen in a bit mask, which is passed to the MediaMetadata constructor with the values. Encoding
 * writes every element except explicit, which is left out when false unless the encoder asks for
 * defaults. The genres element uses the lazily created serializer at index 4 of
 * MediaMetadata.childSerializers.
 */
package unnamed;

import kotlin.Lazy;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MediaMetadataSerializer implements KSerializerLike {
    /**
     * Shared singleton, which the descriptor also refers back to as its serializer.
     */
    public static final MediaMetadataSerializer INSTANCE = new MediaMetadataSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(desc);
        Lazy[] childSerializers = MediaMetadata.childSerializers;
        // Bit n is set when element n is read; for example, reading only title and explicit gives
        // 1 | 2048 = 2049.
        int bitsToAdd = 0;
        // Elements absent from the input keep these starting values: null, or false for explicit.
        String title = null;
        String author = null;
        String description = null;
        String releaseDate = null;
        List genres = null;
        String feedUrl = null;
        String imageUrl = null;
        String itunesPageUrl = null;
        Integer itunesId = null;
        Integer itunesArtistId = null;
        String language = null;
        boolean explicit = false;
        String type = null;

        boolean done = true;
        while (done) {
            // Returns the next element index present in the input, or -1 (kotlinx's decode-done
            // marker) once the structure is exhausted.
            int command = decoder2.decodeElementIndex(desc);
            switch (command) {
                case -1:
                    done = false;
                    break;
                case 0:
                    // The value decoded so far is passed as the old value, so a repeated element
                    // is decoded against what was read before.
                    title = (String) decoder2.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    bitsToAdd |= 1;
                    break;
                case 1:
                    author = (String) decoder2.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, author);
                    bitsToAdd |= 2;
                    break;
                case 2:
                    description = (String) decoder2.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
                    bitsToAdd |= 4;
                    break;
                case 3:
                    releaseDate = (String) decoder2.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, releaseDate);
                    bitsToAdd |= 8;
                    break;
                case 4:
                    // genres is not nullable, so it uses decodeSerializableElement with the list
                    // serializer rather than a nullable wrapper.
                    genres = (List) decoder2.decodeSerializableElement(desc, 4, (KSerializer) childSerializers[4].getValue(), genres);
                    bitsToAdd |= 16;
                    break;
                case 5:
                    feedUrl = (String) decoder2.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, feedUrl);
                    bitsToAdd |= 32;
                    break;
                case 6:
                    imageUrl = (String) decoder2.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, imageUrl);
                    bitsToAdd |= 64;
                    break;
                case 7:
                    itunesPageUrl = (String) decoder2.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, itunesPageUrl);
                    bitsToAdd |= 128;
                    break;
                case 8:
                    itunesId = (Integer) decoder2.decodeNullableSerializableElement(desc, 8, IntSerializer.INSTANCE, itunesId);
                    bitsToAdd |= 256;
                    break;
                case 9:
                    itunesArtistId = (Integer) decoder2.decodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, itunesArtistId);
                    bitsToAdd |= 512;
                    break;
                case 10:
                    language = (String) decoder2.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, language);
                    bitsToAdd |= 1024;
                    break;
                case 11:
                    // explicit is a primitive boolean and is decoded directly.
                    explicit = decoder2.decodeBooleanElement(desc, 11);
                    bitsToAdd |= 2048;
                    break;
                case 12:
                    type = (String) decoder2.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, type);
                    bitsToAdd |= 4096;
                    break;
                default:
                    // Any index outside 0 to 12 goes to KindDispatcher.throwUnknownField.
                    KindDispatcher.throwUnknownField(command);
                    return null;
            }
        }
        // The structure is closed only after the loop has consumed every element.
        decoder2.endStructure(desc);
        // The seen-element mask comes first, then the thirteen values in descriptor order.
        Object boxedMetadata = new MediaMetadata(bitsToAdd, title, author, description, releaseDate, genres, feedUrl, imageUrl, itunesPageUrl, itunesId, itunesArtistId, language, explicit, type);
        return boxedMetadata;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MediaMetadata metadata = (MediaMetadata) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(desc);
        Lazy[] childSerializers = MediaMetadata.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        // Read once so the default check and the value written agree.
        boolean shouldSerializeExplicit = metadata.explicit;

        // The nullable string and int elements are always passed to the encoder, nulls included.
        compositeOutput.encodeNullableSerializableElement(desc, 0, stringSerializer, metadata.title);
        compositeOutput.encodeNullableSerializableElement(desc, 1, stringSerializer, metadata.author);
        compositeOutput.encodeNullableSerializableElement(desc, 2, stringSerializer, metadata.description);
        compositeOutput.encodeNullableSerializableElement(desc, 3, stringSerializer, metadata.releaseDate);
        compositeOutput.encodeSerializableElement(desc, 4, (KSerializer) childSerializers[4].getValue(), metadata.genres);
        compositeOutput.encodeNullableSerializableElement(desc, 5, stringSerializer, metadata.feedUrl);
        compositeOutput.encodeNullableSerializableElement(desc, 6, stringSerializer, metadata.imageUrl);
        compositeOutput.encodeNullableSerializableElement(desc, 7, stringSerializer, metadata.itunesPageUrl);
        compositeOutput.encodeNullableSerializableElement(desc, 8, intSerializer, metadata.itunesId);
        compositeOutput.encodeNullableSerializableElement(desc, 9, intSerializer, metadata.itunesArtistId);
        compositeOutput.encodeNullableSerializableElement(desc, 10, stringSerializer, metadata.language);
        // explicit is written when true; when false it is written only if the encoder asks for
        // default values, otherwise it is omitted and decoding leaves it false.
        if (compositeOutput.shouldEncodeElementDefault(desc, 11) || shouldSerializeExplicit) {
            compositeOutput.encodeBooleanElement(desc, 11, shouldSerializeExplicit);
        }
        compositeOutput.encodeNullableSerializableElement(desc, 12, stringSerializer, metadata.type);
        compositeOutput.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // 13 is the element count and must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedObj = new PluginGeneratedSerialDescriptor("dev.example.core.network.request.CreatePodcastRequest.Media.Metadata", INSTANCE, 13);
        // The boolean marks an element as optional; only explicit is marked so.
        generatedObj.addElement("title", false);
        generatedObj.addElement("author", false);
        generatedObj.addElement("description", false);
        generatedObj.addElement("releaseDate", false);
        generatedObj.addElement("genres", false);
        generatedObj.addElement("feedUrl", false);
        generatedObj.addElement("imageUrl", false);
        generatedObj.addElement("itunesPageUrl", false);
        generatedObj.addElement("itunesId", false);
        generatedObj.addElement("itunesArtistId", false);
        generatedObj.addElement("language", false);
        generatedObj.addElement("explicit", true);
        generatedObj.addElement("type", false);
        descriptor = generatedObj;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializers are listed in descriptor index order: nullable wrappers matching the
        // nullable decode and encode calls above, and a plain BooleanSerializer for explicit.
        Lazy[] childSerializers = MediaMetadata.childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer intSerializer = IntSerializer.INSTANCE;

        return new KSerializer[]{
                nullableString,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                (KSerializer) childSerializers[4].getValue(),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }
}
