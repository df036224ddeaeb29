/*
 * Reads and writes PodcastMetadata as a 13-element structure whose element order matches the
 * seen-mask bits of PodcastMetadata's constructor. deserialize gathers values by index together
 * with a seen mask and hands both to that constructor, which fills the gaps. serialize writes an
 * element when the format asks for defaults or the value differs from its default (null, false or
 * the empty list). childSerializers supplies the serializer for each index in both directions.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for PodcastMetadata: 13 optional elements, nulls and defaults left out when encoding.
 */
public final class PodcastMetadataSerializer implements KSerializerLike {
    /**
     * INSTANCE is initialized before the static block in textual order, so the descriptor built
     * there receives a non-null owner.
     */
    public static final PodcastMetadataSerializer INSTANCE = new PodcastMetadataSerializer();
    private static final SerialDescriptor descriptor;
    private static final KSerializer GENRES = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.libraryitem.PodcastMetadata", INSTANCE, 13);
        for (String name : new String[]{"title", "author", "description", "releaseDate", "genres", "feedUrl", "imageUrl",
                "itunesPageUrl", "itunesId", "itunesArtistId", "explicit", "language", "type"}) {
            // true marks each element optional, so decoding accepts any subset and reports none as
            // missing.
            generated.addElement(name, true);
        }
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Strings and the two ids use nullable serializers. genres uses the non-null list
        // serializer and explicit the plain boolean one, matching how their fields fall back.
        KSerializer string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer integer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        return new KSerializer[]{string, string, string, string, GENRES, string, string, string, integer, integer,
                BooleanSerializer.INSTANCE, string, string};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] children = childSerializers();
        Object[] values = new Object[13];
        boolean explicit = false;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            // explicit is decoded as a primitive boolean in its own local, so values[10] stays
            // null.
            if (index == 10) {
                explicit = input.decodeBooleanElement(desc, 10);
            } else if (index >= 0 && index < 13) {
                // values[index] is passed as the previous value, which is null unless the same
                // index appears again.
                values[index] = input.decodeNullableSerializableElement(desc, index, children[index], values[index]);
            } else {
                // Any index outside 0 to 12 names an element the descriptor does not declare.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // Each decoded index sets its bit; for example, title and type give seen 1 | 4096 =
            // 4097.
            seen |= 1 << index;
        }
        input.endStructure(desc);
        return new PodcastMetadata(seen, (String) values[0], (String) values[1], (String) values[2], (String) values[3],
                (List) values[4], (String) values[5], (String) values[6], (String) values[7], (Integer) values[8],
                (Integer) values[9], explicit, (String) values[11], (String) values[12]);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PodcastMetadata value = (PodcastMetadata) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        KSerializer[] children = childSerializers();
        Object[] values = {value.title, value.author, value.description, value.releaseDate, value.genres, value.feedUrl,
                value.imageUrl, value.itunesPageUrl, value.itunesId, value.itunesArtistId, null, value.language, value.type};
        for (int i = 0; i < 13; i++) {
            // When the format returns true here, the element is written even if it holds its
            // default.
            boolean always = output.shouldEncodeElementDefault(desc, i);
            if (i == 10) {
                if (always || value.explicit) {
                    output.encodeBooleanElement(desc, 10, value.explicit);
                }
            } else if (i == 4) {
                // genres is skipped only when it equals the empty list, so an empty list decoded
                // from input is not written back either.
                if (always || !EmptyList.INSTANCE.equals(value.genres)) {
                    output.encodeSerializableElement(desc, 4, GENRES, value.genres);
                }
            } else if (always || values[i] != null) {
                // Any other element is skipped when null, so absent fields stay absent on a round
                // trip.
                output.encodeNullableSerializableElement(desc, i, children[i], values[i]);
            }
        }
        output.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
