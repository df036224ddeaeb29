package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * Serializer for Podcast with ten elements at fixed indices 0 to 9. The descriptor,
 * childSerializers, both index switches and the Podcast constructor must use the same order.
 */
public final class PodcastSerializer implements KSerializerLike {
    public static final PodcastSerializer INSTANCE;
    private static final SerialDescriptorInfo descriptor;
    
    @Override
    public final FieldSerializer[] childSerializers() {
        final LazySerializer[] childSerializers = Podcast.childSerializers;
        final StringFieldSerializer string = StringFieldSerializer.INSTANCE;
        final IntFieldSerializer integer = IntFieldSerializer.INSTANCE;
        // Indices 2 and 4 (tags, episodes) take lazily created serializers from
        // Podcast.childSerializers. The rest are shared singletons.
        return new FieldSerializer[] { string, CommonUtils.nullable(string), (FieldSerializer) childSerializers[2].getValue(), PodcastMetadataSerializer.INSTANCE, (FieldSerializer) childSerializers[4].getValue(), BooleanFieldSerializer.INSTANCE, string, LongFieldSerializer.INSTANCE, integer, integer };
    }
    
    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        final SerialDescriptorInfo descriptor = PodcastSerializer.descriptor;
        final StructureDecoder beginStructure = decoder.beginStructure(descriptor);
        final LazySerializer[] childSerializers = Podcast.childSerializers;
        String decodeNullableElement = null;
        String decodeStringElement = null;
        boolean decodeBooleanElement = false;
        List decodeSerializableElement = null;
        String decodeStringElement2 = null;
        long decodeLongElement = 0L;
        // Loop flag that stays 1 until the decoder reports index -1.
        int i = 1;
        PodcastMetadata decodeSerializableElement2 = null;
        List decodeSerializableElement3 = null;
        int decodeIntElement = 0;
        int decodeIntElement2 = 0;
        // Bitmask of elements actually read, with bit i for index i. Reading only libraryItemId
        // and episodes gives 0x1 | 0x10 = 0x11.
        int n = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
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
                    decodeNullableElement = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringFieldSerializer.INSTANCE, decodeNullableElement);
                    n |= 0x2;
                    break;
                }
                case 2: {
                    decodeSerializableElement3 = (List)beginStructure.decodeSerializableElement(descriptor, 2, (FieldSerializer)childSerializers[2].getValue(), decodeSerializableElement3);
                    n |= 0x4;
                    break;
                }
                case 3: {
                    decodeSerializableElement2 = (PodcastMetadata)beginStructure.decodeSerializableElement(descriptor, 3, PodcastMetadataSerializer.INSTANCE, decodeSerializableElement2);
                    n |= 0x8;
                    break;
                }
                case 4: {
                    decodeSerializableElement = (List)beginStructure.decodeSerializableElement(descriptor, 4, (FieldSerializer)childSerializers[4].getValue(), decodeSerializableElement);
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
                    decodeIntElement2 = beginStructure.decodeIntElement(descriptor, 8);
                    n |= 0x100;
                    break;
                }
                case 9: {
                    decodeIntElement = beginStructure.decodeIntElement(descriptor, 9);
                    n |= 0x200;
                    break;
                }
                // Any index outside 0 to 9 goes to throwUnknownFieldIndex, and no Podcast is
                // built.
                default: {
                    KindDispatcher.throwUnknownFieldIndex(decodeElementIndex);
                    return null;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Arguments follow element order, not variable names: decodeSerializableElement3 is tags
        // (index 2) and decodeIntElement2 is maxEpisodesToKeep (index 8).
        return new Podcast(n, decodeStringElement, decodeNullableElement, decodeSerializableElement3, decodeSerializableElement2, decodeSerializableElement, decodeBooleanElement, decodeStringElement2, decodeLongElement, decodeIntElement2, decodeIntElement);
    }
    
    @Override
    public final void serialize(final ValueEncoder encoder, final Object o) {
        final Podcast podcast = (Podcast)o;
        // getClass() throws NullPointerException when o is null, before anything is written.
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
        final SerialDescriptorInfo descriptor = PodcastSerializer.descriptor;
        final StructureEncoder beginStructure = encoder.beginStructure(descriptor);
        final LazySerializer[] childSerializers = Podcast.childSerializers;
        // Each element is written only if the format asks for defaults or the value differs from
        // the default tested here: "", null, empty list, false or 0.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(libraryItemId, "")) {
            beginStructure.encodeStringElement(descriptor, 0, libraryItemId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || coverPath != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringFieldSerializer.INSTANCE, coverPath);
        }
        final boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor);
        final EmptyList instance = EmptyList.INSTANCE;
        if (encodeDefaults || !Objects2.areEqual(tags, instance)) {
            beginStructure.encodeSerializableElement(descriptor, 2, (FieldSerializer)childSerializers[2].getValue(), tags);
        }
        // Metadata is compared by equals against a newly built default PodcastMetadata on every
        // call.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(metadata, new PodcastMetadata(8191, null, null, null))) {
            beginStructure.encodeSerializableElement(descriptor, 3, PodcastMetadataSerializer.INSTANCE, metadata);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(episodes, instance)) {
            beginStructure.encodeSerializableElement(descriptor, 4, (FieldSerializer)childSerializers[4].getValue(), episodes);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || autoDownloadEpisodes) {
            beginStructure.encodeBooleanElement(descriptor, 5, autoDownloadEpisodes);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(autoDownloadSchedule, "")) {
            beginStructure.encodeStringElement(descriptor, 6, autoDownloadSchedule);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || lastEpisodeCheck != 0L) {
            beginStructure.encodeLongElement(descriptor, 7, lastEpisodeCheck);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || maxEpisodesToKeep != 0) {
            // encodeIntElement takes index, value, then descriptor, unlike the other encode calls.
            beginStructure.encodeIntElement(8, maxEpisodesToKeep, descriptor);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || maxNewEpisodesToDownload != 0) {
            beginStructure.encodeIntElement(9, maxNewEpisodesToDownload, descriptor);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return PodcastSerializer.descriptor;
    }
    
    static {
        INSTANCE = new PodcastSerializer();
        // Names must be added in index order 0 to 9, matching the switch in deserialize.
        final GeneratedDescriptor generated = new GeneratedDescriptor("dev.example.core.network.response.libraryitem.Podcast", PodcastSerializer.INSTANCE, 10);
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
