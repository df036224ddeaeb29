/*
 * Converts a MediaRow to and from kotlinx.serialization formats as a 24-element structure. The
 * static block builds INSTANCE and a descriptor that lists the elements by index; only user, at
 * index 23, is optional. childSerializers, deserialize and serialize all use the same indices, so
 * element i must mean the same field in each. deserialize reads elements in whatever order the
 * decoder reports them, records each in a bit mask and passes the mask with the values to the
 * MediaRow constructor. serialize writes every element in index order and skips user only when it
 * is null and the format does not ask for defaults.
 */
package unnamed;

import java.util.List;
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SessionSerializer implements KSerializerLike {

    public static final SessionSerializer INSTANCE;
    /**
     * Built once in the static block after INSTANCE, since the descriptor constructor receives
     * INSTANCE.
     */
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new SessionSerializer();
        PluginGeneratedSerialDescriptor generatedSerialDescriptor;
        // The count 24 must equal the number of addElement calls. The order of those calls fixes
        // each element's index, which every switch case and encode call below depends on.
        generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.halim.core.network.response.Session", INSTANCE, 24);
        generatedSerialDescriptor.addElement("id", false);
        generatedSerialDescriptor.addElement("userId", false);
        generatedSerialDescriptor.addElement("libraryId", false);
        generatedSerialDescriptor.addElement("libraryItemId", false);
        generatedSerialDescriptor.addElement("bookId", false);
        generatedSerialDescriptor.addElement("episodeId", false);
        generatedSerialDescriptor.addElement("mediaType", false);
        generatedSerialDescriptor.addElement("mediaMetadata", false);
        generatedSerialDescriptor.addElement("chapters", false);
        generatedSerialDescriptor.addElement("displayTitle", false);
        generatedSerialDescriptor.addElement("displayAuthor", false);
        generatedSerialDescriptor.addElement("coverPath", false);
        generatedSerialDescriptor.addElement("duration", false);
        generatedSerialDescriptor.addElement("playMethod", false);
        generatedSerialDescriptor.addElement("mediaPlayer", false);
        generatedSerialDescriptor.addElement("deviceInfo", false);
        generatedSerialDescriptor.addElement("date", false);
        generatedSerialDescriptor.addElement("dayOfWeek", false);
        generatedSerialDescriptor.addElement("timeListening", false);
        generatedSerialDescriptor.addElement("startTime", false);
        generatedSerialDescriptor.addElement("currentTime", false);
        generatedSerialDescriptor.addElement("startedAt", false);
        generatedSerialDescriptor.addElement("updatedAt", false);
        // This is the only element flagged optional; the other 23 pass false.
        generatedSerialDescriptor.addElement("user", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * Returns one serializer per element index, in the same order as the descriptor, so any
     * reordering there must be mirrored here.
     */
    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer instance;
        final Object[] serializers;
        final Lazy[] lazySerializers;
        lazySerializers = MediaRow.LAZY_SERIALIZERS;
        serializers = new KSerializer[24];
        instance = StringSerializer.INSTANCE;
        serializers[0] = instance;
        // getNullable wraps the string serializer so the element accepts null. Indices 1 to 5, 11,
        // 18 and 23 are nullable and the rest are not.
        serializers[1] = BuiltinSerializersKt.getNullable(instance);
        serializers[2] = BuiltinSerializersKt.getNullable(instance);
        serializers[3] = BuiltinSerializersKt.getNullable(instance);
        serializers[4] = BuiltinSerializersKt.getNullable(instance);
        serializers[5] = BuiltinSerializersKt.getNullable(instance);
        serializers[6] = instance;
        serializers[7] = ItemPolymorphicSerializer.INSTANCE;
        // The chapters serializer comes from MediaRow.LAZY_SERIALIZERS slot 8. It is created on
        // the first getValue and reused after, and deserialize and serialize read the same slot.
        serializers[8] = lazySerializers[8].getValue();
        serializers[9] = instance;
        serializers[10] = instance;
        serializers[11] = BuiltinSerializersKt.getNullable(instance);
        // One DoubleSerializer instance serves indices 12, 19 and 20, and its nullable form serves
        // 18.
        final DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[12] = doubleSerializer;
        serializers[13] = IntSerializer.INSTANCE;
        serializers[14] = instance;
        // deviceInfo at 15 uses StreamInfoSerializer directly and is not nullable, while user at
        // 23 wraps ExternalIdSerializer in getNullable.
        serializers[15] = StreamInfoSerializer.INSTANCE;
        serializers[16] = instance;
        serializers[17] = instance;
        serializers[18] = BuiltinSerializersKt.getNullable(doubleSerializer);
        serializers[19] = doubleSerializer;
        serializers[20] = doubleSerializer;
        final LongSerializer longSerializer;
        longSerializer = LongSerializer.INSTANCE;
        // startedAt and updatedAt, at indices 21 and 22, share LongSerializer.
        serializers[21] = longSerializer;
        serializers[22] = longSerializer;
        serializers[23] = BuiltinSerializersKt.getNullable(ExternalIdSerializer.INSTANCE);
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor;
        final CompositeDecoder composite;
        final Lazy[] serializers;
        int decodeElementIndex;
        int bitsSet;
        String id;
        String userId;
        String libraryId;
        String libraryItemId;
        String bookId;
        String episodeId;
        String mediaType;
        Payload mediaMetadata;
        List chapters;
        String displayTitle;
        String displayAuthor;
        String coverPath;
        double duration;
        int playMethod;
        String mediaPlayer;
        StreamInfo deviceInfo;
        String date;
        String dayOfWeek;
        Double timeListening;
        double startTime;
        double currentTime;
        long startedAt;
        long updatedAt;
        ExternalId user;
        // Each local starts at null, 0, 0.0 or 0L, so an absent element still has a value to pass
        // to the constructor. The bit mask tells the constructor which values were actually read.
        bitsSet = 0;
        id = null;
        userId = null;
        libraryId = null;
        libraryItemId = null;
        bookId = null;
        episodeId = null;
        mediaType = null;
        mediaMetadata = null;
        chapters = null;
        displayTitle = null;
        displayAuthor = null;
        coverPath = null;
        duration = 0.0D;
        playMethod = 0;
        mediaPlayer = null;
        deviceInfo = null;
        date = null;
        dayOfWeek = null;
        timeListening = null;
        startTime = 0.0D;
        currentTime = 0.0D;
        startedAt = 0L;
        updatedAt = 0L;
        user = null;
        descriptor = SessionSerializer.descriptor;
        // beginStructure must come first; every decode call below goes through the returned
        // composite decoder with the same descriptor.
        composite = decoder.beginStructure(descriptor);
        serializers = MediaRow.LAZY_SERIALIZERS;
        boolean running = true;
        // Loops until decodeElementIndex returns -1, which ends the structure. The decoder may
        // report elements in any order, so each case only stores its value and sets its bit.
        while (running) {
            decodeElementIndex = composite.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1: {
                    running = false;
                    break;
                }
                case 0: {
                    id = composite.decodeStringElement(descriptor, 0);
                    // Bit i is set for element i. For example, reading only id and user leaves
                    // bitsSet at 1 | 8388608 = 8388609, and reading all 24 gives 16777215.
                    bitsSet |= 1;
                    break;
                }
                case 1: {
                    // Nullable strings go through decodeNullableSerializableElement with the
                    // current local passed as the previous value. Non-null strings such as id use
                    // decodeStringElement.
                    userId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userId);
                    bitsSet |= 2;
                    break;
                }
                case 2: {
                    libraryId = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, libraryId);
                    bitsSet |= 4;
                    break;
                }
                case 3: {
                    libraryItemId = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, libraryItemId);
                    bitsSet |= 8;
                    break;
                }
                case 4: {
                    bookId = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, bookId);
                    bitsSet |= 16;
                    break;
                }
                case 5: {
                    episodeId = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, episodeId);
                    bitsSet |= 32;
                    break;
                }
                case 6: {
                    mediaType = composite.decodeStringElement(descriptor, 6);
                    bitsSet |= 64;
                    break;
                }
                case 7: {
                    // mediaMetadata is read through ItemPolymorphicSerializer and cast to Payload.
                    mediaMetadata = (Payload) composite.decodeSerializableElement(descriptor, 7, ItemPolymorphicSerializer.INSTANCE, mediaMetadata);
                    bitsSet |= 128;
                    break;
                }
                case 8: {
                    // chapters uses the same lazy slot 8 as childSerializers.
                    chapters = (List) composite.decodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), chapters);
                    bitsSet |= 256;
                    break;
                }
                case 9: {
                    // displayTitle, displayAuthor, mediaPlayer, date and dayOfWeek are non-null
                    // strings read with decodeStringElement. A missing one stays null with its bit
                    // clear.
                    displayTitle = composite.decodeStringElement(descriptor, 9);
                    bitsSet |= 512;
                    break;
                }
                case 10: {
                    displayAuthor = composite.decodeStringElement(descriptor, 10);
                    bitsSet |= 1024;
                    break;
                }
                case 11: {
                    coverPath = (String) composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, coverPath);
                    bitsSet |= 2048;
                    break;
                }
                case 12: {
                    // Primitive elements use the typed decode calls, so duration, playMethod,
                    // startTime and currentTime stay unboxed. Only timeListening at 18 is a boxed
                    // Double, so it can be null.
                    duration = composite.decodeDoubleElement(descriptor, 12);
                    bitsSet |= 4096;
                    break;
                }
                case 13: {
                    playMethod = composite.decodeIntElement(descriptor, 13);
                    bitsSet |= 8192;
                    break;
                }
                case 14: {
                    mediaPlayer = composite.decodeStringElement(descriptor, 14);
                    bitsSet |= 16384;
                    break;
                }
                case 15: {
                    deviceInfo = (StreamInfo) composite.decodeSerializableElement(descriptor, 15, StreamInfoSerializer.INSTANCE, deviceInfo);
                    bitsSet |= 32768;
                    break;
                }
                case 16: {
                    date = composite.decodeStringElement(descriptor, 16);
                    bitsSet |= 65536;
                    break;
                }
                case 17: {
                    dayOfWeek = composite.decodeStringElement(descriptor, 17);
                    bitsSet |= 131072;
                    break;
                }
                case 18: {
                    timeListening = (Double) composite.decodeNullableSerializableElement(descriptor, 18, DoubleSerializer.INSTANCE, timeListening);
                    bitsSet |= 262144;
                    break;
                }
                case 19: {
                    startTime = composite.decodeDoubleElement(descriptor, 19);
                    bitsSet |= 524288;
                    break;
                }
                case 20: {
                    currentTime = composite.decodeDoubleElement(descriptor, 20);
                    bitsSet |= 1048576;
                    break;
                }
                case 21: {
                    // startedAt and updatedAt are decoded with decodeLongElement and stay 0L when
                    // missing.
                    startedAt = composite.decodeLongElement(descriptor, 21);
                    bitsSet |= 2097152;
                    break;
                }
                case 22: {
                    updatedAt = composite.decodeLongElement(descriptor, 22);
                    bitsSet |= 4194304;
                    break;
                }
                case 23: {
                    // user is the optional element; when the input lacks it, it stays null and bit
                    // 23 stays clear.
                    user = (ExternalId) composite.decodeNullableSerializableElement(descriptor, 23, ExternalIdSerializer.INSTANCE, user);
                    bitsSet |= 8388608;
                    break;
                }
                default: {
                    // Any index outside -1 to 23 goes to KindDispatcher.throwUnknownField; the
                    // null return is reached only if that call returns.
                    KindDispatcher.throwUnknownField(decodeElementIndex);
                    return null;
                }
            }
        }

        // endStructure closes the structure before the MediaRow is built.
        composite.endStructure(descriptor);
        // The mask comes first, followed by the 24 values in descriptor order.
        return new MediaRow(
                bitsSet,
                id,
                userId,
                libraryId,
                libraryItemId,
                bookId,
                episodeId,
                mediaType,
                mediaMetadata,
                chapters,
                displayTitle,
                displayAuthor,
                coverPath,
                duration,
                playMethod,
                mediaPlayer,
                deviceInfo,
                date,
                dayOfWeek,
                timeListening,
                startTime,
                currentTime,
                startedAt,
                updatedAt,
                user
        );
    }

    /**
     * Writes all 24 elements in index order through the composite encoder, using the same
     * serializers that childSerializers lists.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object object) {
        final MediaRow row;
        final SerialDescriptor descriptor;
        final CompositeEncoder composite;
        // The cast throws ClassCastException for any object that is not a MediaRow.
        row = (MediaRow) object;
        descriptor = SessionSerializer.descriptor;
        // The encoder side mirrors deserialize: begin, one call per index, then end.
        composite = encoder.beginStructure(descriptor);
        final Lazy[] serializers;
        serializers = MediaRow.LAZY_SERIALIZERS;
        final String id;
        final ExternalId user;
        id = row.id;
        user = row.user;
        final StringSerializer instance;
        instance = StringSerializer.INSTANCE;
        // Non-null strings go through encodeStringElement and nullable ones through
        // encodeNullableSerializableElement with the shared StringSerializer. This matches how
        // deserialize reads each index.
        composite.encodeStringElement(descriptor, 0, id);
        composite.encodeNullableSerializableElement(descriptor, 1, instance, row.userId);
        composite.encodeNullableSerializableElement(descriptor, 2, instance, row.libraryId);
        composite.encodeNullableSerializableElement(descriptor, 3, instance, row.libraryItemId);
        composite.encodeNullableSerializableElement(descriptor, 4, instance, row.bookId);
        composite.encodeNullableSerializableElement(descriptor, 5, instance, row.episodeId);
        composite.encodeStringElement(descriptor, 6, row.mediaType);
        composite.encodeSerializableElement(descriptor, 7, ItemPolymorphicSerializer.INSTANCE, row.mediaMetadata);
        // Index 8 reads the same lazy slot as deserialize, so both sides use one chapters
        // serializer.
        composite.encodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), row.chapters);
        composite.encodeStringElement(descriptor, 9, row.displayTitle);
        composite.encodeStringElement(descriptor, 10, row.displayAuthor);
        composite.encodeNullableSerializableElement(descriptor, 11, instance, row.coverPath);
        composite.encodeDoubleElement(descriptor, 12, row.duration);
        // Same (descriptor, index, value) order as the other encode calls.
        composite.encodeIntElement(descriptor, 13, row.playMethod);
        composite.encodeStringElement(descriptor, 14, row.mediaPlayer);
        composite.encodeSerializableElement(descriptor, 15, StreamInfoSerializer.INSTANCE, row.deviceInfo);
        composite.encodeStringElement(descriptor, 16, row.date);
        composite.encodeStringElement(descriptor, 17, row.dayOfWeek);
        // timeListening is boxed and may be null, so it goes through
        // encodeNullableSerializableElement rather than encodeDoubleElement.
        composite.encodeNullableSerializableElement(descriptor, 18, DoubleSerializer.INSTANCE, row.timeListening);
        composite.encodeDoubleElement(descriptor, 19, row.startTime);
        composite.encodeDoubleElement(descriptor, 20, row.currentTime);
        composite.encodeLongElement(descriptor, 21, row.startedAt);
        composite.encodeLongElement(descriptor, 22, row.updatedAt);
        // user is written when it is non-null, or when the format asks for default values via
        // shouldEncodeElementDefault. Otherwise a null user is left out, which the descriptor's
        // optional flag for user allows when decoding.
        if (composite.shouldEncodeElementDefault(descriptor, 23) || user != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, ExternalIdSerializer.INSTANCE, user);
        }

        composite.endStructure(descriptor);
    }

    /**
     * Returns the descriptor built once in the static block, so every call gets the same instance.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
