/*
 * Encodes and decodes a Podcast as a ten-element structure whose order is fixed by the descriptor
 * built in the static block. That order is: library item id, cover path, tags, metadata, episodes,
 * the auto-download flag and schedule, last episode check, and the two episode limits.
 * childSerializers, deserialize and serialize all follow the same index order. Elements 2 and 4
 * take their serializers from Podcast's lazily created childSerializers array. Every element is
 * declared optional, so deserialize accepts any subset, and serialize omits default values unless
 * the format asks for them.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class PodcastSerializer implements KSerializerLike {
    public static final PodcastSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow the descriptor's index order; only coverPath is wrapped as nullable.
        final Lazy[] childSerializers = Podcast.childSerializers;
        final StringSerializer string = StringSerializer.INSTANCE;
        final IntSerializer integer = IntSerializer.INSTANCE;
        return new KSerializer[] { string, CommonUtils.nullable(string), (KSerializer) childSerializers[2].getValue(), PodcastMetadataSerializer.INSTANCE, (KSerializer) childSerializers[4].getValue(), BooleanSerializer.INSTANCE, string, LongSerializer.INSTANCE, integer, integer };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = PodcastSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = Podcast.childSerializers;
        // Every local starts at null, false or 0, and that is what the constructor receives for
        // any element the input lacks.
        String decodeNullableElement = null;
        String decodeStringElement = null;
        boolean decodeBooleanElement = false;
        List decodeSerializableElement = null;
        String decodeStringElement2 = null;
        long decodeLongElement = 0L;
        // This is the loop flag; it is cleared when the decoder reports the end of the structure.
        int i = 1;
        PodcastMetadata decodeSerializableElement2 = null;
        List decodeSerializableElement3 = null;
        int decodeIntElement = 0;
        int decodeIntElement2 = 0;
        // A bitmask of decoded indices: element k sets bit 1<<k. For example, reading elements 0,
        // 3 and 7 gives 0x1|0x8|0x80 = 0x89.
        int n = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1: {
                    i = 0;
                    break;
                }
                case 0: {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                    n |= 0x1;
                    break;
                }
                case 1: {
                    decodeNullableElement = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, decodeNullableElement);
                    n |= 0x2;
                    break;
                }
                case 2: {
                    // Index 2 is the tags list, stored in decodeSerializableElement3; the locals'
                    // names do not follow index order.
                    decodeSerializableElement3 = (List)beginStructure.decodeSerializableElement(descriptor, 2, (KSerializer)childSerializers[2].getValue(), decodeSerializableElement3);
                    n |= 0x4;
                    break;
                }
                case 3: {
                    decodeSerializableElement2 = (PodcastMetadata)beginStructure.decodeSerializableElement(descriptor, 3, PodcastMetadataSerializer.INSTANCE, decodeSerializableElement2);
                    n |= 0x8;
                    break;
                }
                case 4: {
                    decodeSerializableElement = (List)beginStructure.decodeSerializableElement(descriptor, 4, (KSerializer)childSerializers[4].getValue(), decodeSerializableElement);
                    n |= 0x10;
                    break;
                }
                case 5: {
                    decodeBooleanElement = beginStructure.decodeBooleanElement(descriptor, 5);
                    n |= 0x20;
                    break;
                }
                case 6: {
                    decodeStringElement2 = beginStructure.decodeStringElement(descriptor, 6);
                    n |= 0x40;
                    break;
                }
                case 7: {
                    decodeLongElement = beginStructure.decodeLongElement(descriptor, 7);
                    n |= 0x80;
                    break;
                }
                case 8: {
                    // Index 8 goes to decodeIntElement2 and index 9 to decodeIntElement, and the
                    // constructor call below lists them in that index order.
                    decodeIntElement2 = beginStructure.decodeIntElement(descriptor, 8);
                    n |= 0x100;
                    break;
                }
                case 9: {
                    decodeIntElement = beginStructure.decodeIntElement(descriptor, 9);
                    n |= 0x200;
                    break;
                }
                default: {
                    // An index outside 0 to 9 is handed to throwUnknownField, and the method
                    // returns null.
                    KindDispatcher.throwUnknownField(decodeElementIndex);
                    return null;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // After the mask, the arguments follow descriptor order: id, cover path, tags, metadata,
        // episodes, flag, schedule, last check, then elements 8 and 9.
        return new Podcast(n, decodeStringElement, decodeNullableElement, decodeSerializableElement3, decodeSerializableElement2, decodeSerializableElement, decodeBooleanElement, decodeStringElement2, decodeLongElement, decodeIntElement2, decodeIntElement);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final Podcast podcast = (Podcast)o;
        podcast.getClass();
        final int maxNewEpisodesToDownload = podcast.maxNewEpisodesToDownload;
        final int maxEpisodesToKeep = podcast.maxEpisodesToKeep;
        final long lastEpisodeCheck = podcast.lastEpisodeCheck;
        final String autoDownloadSchedule = podcast.autoDownloadSchedule;
        final boolean autoDownloadEpisodes = podcast.autoDownloadEpisodes;
        final List episodes = podcast.episodes;
        final PodcastMetadata metadata = podcast.metadata;
        final List tags = podcast.tags;
        final String coverPath = podcast.coverPath;
        final String libraryItemId = podcast.libraryItemId;
        final SerialDescriptor descriptor = PodcastSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final Lazy[] childSerializers = Podcast.childSerializers;
        // Each element is written when the format asks for defaults or the value differs from its
        // default. For example, with defaults off, an empty libraryItemId is left out of the
        // output.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Objects2.areEqual(libraryItemId, "")) {
            beginStructure.encodeStringElement(descriptor, 0, libraryItemId);
        }
        // A null coverPath is the default and is skipped; a non-null one is written through the
        // nullable string serializer.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || coverPath != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, coverPath);
        }
        final boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor, 2);
        // tags and episodes are both compared with this empty list, so an empty list of either is
        // omitted.
        final EmptyList instance = EmptyList.INSTANCE;
        if (encodeDefaults || !Objects2.areEqual(tags, instance)) {
            beginStructure.encodeSerializableElement(descriptor, 2, (KSerializer)childSerializers[2].getValue(), tags);
        }
        // metadata is omitted only when it equals a PodcastMetadata built from these constructor
        // arguments.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || !Objects2.areEqual(metadata, new PodcastMetadata(8191, null, null, null))) {
            beginStructure.encodeSerializableElement(descriptor, 3, PodcastMetadataSerializer.INSTANCE, metadata);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || !Objects2.areEqual(episodes, instance)) {
            beginStructure.encodeSerializableElement(descriptor, 4, (KSerializer)childSerializers[4].getValue(), episodes);
        }
        // The flag is written only when it is true, unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || autoDownloadEpisodes) {
            beginStructure.encodeBooleanElement(descriptor, 5, autoDownloadEpisodes);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || !Objects2.areEqual(autoDownloadSchedule, "")) {
            beginStructure.encodeStringElement(descriptor, 6, autoDownloadSchedule);
        }
        // Zero is the default for the timestamp and for both limits, so 0 values are omitted.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || lastEpisodeCheck != 0L) {
            beginStructure.encodeLongElement(descriptor, 7, lastEpisodeCheck);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || maxEpisodesToKeep != 0) {
            beginStructure.encodeIntElement(descriptor, 8, maxEpisodesToKeep);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || maxNewEpisodesToDownload != 0) {
            beginStructure.encodeIntElement(descriptor, 9, maxNewEpisodesToDownload);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return PodcastSerializer.descriptor;
    }
    
    static {
        INSTANCE = new PodcastSerializer();
        // The serial name is followed by ten elements. The true flag marks each one optional,
        // which is why deserialize accepts input that lacks any of them.
        final PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.libraryitem.Podcast", PodcastSerializer.INSTANCE, 10);
        generated.addElement("libraryItemId", true);
        generated.addElement("coverPath", true);
        generated.addElement("tags", true);
        generated.addElement("metadata", true);
        generated.addElement("episodes", true);
        generated.addElement("autoDownloadEpisodes", true);
        generated.addElement("autoDownloadSchedule", true);
        generated.addElement("lastEpisodeCheck", true);
        generated.addElement("maxEpisodesToKeep", true);
        generated.addElement("maxNewEpisodesToDownload", true);
        descriptor = generated;
    }
}
