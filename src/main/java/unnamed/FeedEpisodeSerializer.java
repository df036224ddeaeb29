/*
 * Reads and writes a feed Episode as a 13-element structure. Index 0 is the title as a plain
 * string, indices 1 to 10 are the nullable texts named in TEXTS, 11 is publishedAt as a long and
 * 12 is the enclosure. TEXTS ties names to indices, so the descriptor, childSerializers,
 * deserialize and serialize all follow its order. deserialize collects the elements into locals in
 * whatever order the input gives them. It records each element it sees in a bit mask that it
 * passes to the Episode constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of a feed Episode (POST /api/podcasts/feed): 13 required elements; the texts after title may be null.
public final class FeedEpisodeSerializer implements KSerializerLike {
    public static final FeedEpisodeSerializer INSTANCE = new FeedEpisodeSerializer();
    /**
     * A name's position here is its element index, so moving a name shifts the index of every
     * later element in all four methods.
     */
    private static final String[] TEXTS = {"title", "subtitle", "description", "descriptionPlain", "pubDate",
            "episodeType", "season", "episode", "author", "duration", "explicit"};
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.Episode", INSTANCE, 13);
        // Names are added in TEXTS order, so each takes its array index; publishedAt then takes
        // index 11 and enclosure index 12.
        for (String name : TEXTS) {
            generated.addElement(name, false);
        }
        generated.addElement("publishedAt", false);
        generated.addElement("enclosure", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[13];
        serializers[0] = StringSerializer.INSTANCE;
        // Starts at 1 because index 0, the title, is not nullable; the loop fills indices 1 to 10.
        for (int index = 1; index < TEXTS.length; index++) {
            serializers[index] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        }
        serializers[11] = LongSerializer.INSTANCE;
        serializers[12] = Enclosure.Companion.serializer();
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        String[] texts = new String[TEXTS.length];
        long publishedAt = 0L;
        Enclosure enclosure = null;
        int seen = 0;
        // decodeElementIndex returns -1 once the structure ends, which stops the loop.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index == 0) {
                texts[0] = in.decodeStringElement(descriptor, 0);
            } else if (index > 0 && index < TEXTS.length) {
                // Indices 1 to 10 may hold null, and the current value is passed in as the
                // previous one.
                texts[index] = (String) in.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, texts[index]);
            } else if (index == 11) {
                publishedAt = in.decodeLongElement(descriptor, 11);
            } else if (index == 12) {
                enclosure = (Enclosure) in.decodeSerializableElement(descriptor, 12, Enclosure.Companion.serializer(), enclosure);
            } else {
                // Any index outside 0 to 12 goes to KindDispatcher.throwUnknownField, and decoding
                // stops with null.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // One bit per index: an input with only title and publishedAt gives seen = 1 | 2048 =
            // 2049.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new Episode(seen, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8],
                texts[9], texts[10], publishedAt, enclosure);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Episode episode = (Episode) value;
        // Same order as TEXTS, so texts[i] is written under element index i.
        String[] texts = {episode.title, episode.subtitle, episode.description, episode.descriptionPlain, episode.pubDate,
                episode.episodeType, episode.season, episode.episode, episode.author, episode.duration, episode.explicit};
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // The title goes out as a plain string, while the later texts are written as nullable.
        out.encodeStringElement(descriptor, 0, texts[0]);
        for (int index = 1; index < texts.length; index++) {
            out.encodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, texts[index]);
        }
        out.encodeLongElement(descriptor, 11, episode.publishedAt);
        out.encodeSerializableElement(descriptor, 12, Enclosure.Companion.serializer(), episode.enclosure);
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
