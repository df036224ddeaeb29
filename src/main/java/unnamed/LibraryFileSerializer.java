/*
 * Converts a library file to and from kotlinx.serialization formats through a descriptor of five
 * elements, each marked optional. Decoding reads elements in whatever order the decoder reports
 * them and records which indexes appeared in a bitmask. It passes that mask with the values to the
 * LibraryFile constructor. Encoding writes an element only when its value differs from its empty
 * default, or when the format asks for defaults. Both directions share the descriptor built once
 * in the static block.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of an item's LibraryFile: ino, metadata (the file's TrackMetadata), addedAt, updatedAt, fileType; all optional.
public final class LibraryFileSerializer implements KSerializerLike {
    public static final LibraryFileSerializer INSTANCE = new LibraryFileSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count, and it must match the five addElement calls and
        // the indexes 0 to 4 used below.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.LibraryFile", INSTANCE, 5);
        generated.addElement("ino", true);
        generated.addElement("metadata", true);
        generated.addElement("addedAt", true);
        generated.addElement("updatedAt", true);
        generated.addElement("fileType", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array order must follow the element indexes, so metadata at index 1 uses
        // MetadataSerializer and both timestamps use LongSerializer.
        return new KSerializer[]{StringSerializer.INSTANCE, MetadataSerializer.INSTANCE, LongSerializer.INSTANCE,
                LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit n is set once element n has been read. For example, input holding only ino and
        // addedAt gives 1 | 4 = 5.
        int seen = 0;
        String ino = null;
        TrackMetadata metadata = null;
        // An element that never appears keeps these starting values: 0 for the timestamps and null
        // for the strings and metadata.
        long addedAt = 0L;
        long updatedAt = 0L;
        String fileType = null;
        // The loop ends at -1, the decoder's marker for no more elements.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index == 0) {
                ino = in.decodeStringElement(descriptor, 0);
            } else if (index == 1) {
                // The metadata read so far is passed as the previous value, so a decoder that
                // merges repeated elements can build on it.
                metadata = (TrackMetadata) in.decodeSerializableElement(descriptor, 1, MetadataSerializer.INSTANCE, metadata);
            } else if (index == 2) {
                addedAt = in.decodeLongElement(descriptor, 2);
            } else if (index == 3) {
                updatedAt = in.decodeLongElement(descriptor, 3);
            } else if (index == 4) {
                fileType = in.decodeStringElement(descriptor, 4);
            } else {
                // Any index outside 0 to 4 is handed to KindDispatcher.throwUnknownField.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new LibraryFile(seen, ino, metadata, addedAt, updatedAt, fileType);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LibraryFile file = (LibraryFile) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // An empty string counts as ino's default, so an empty ino is left out unless the format
        // encodes defaults.
        if (out.shouldEncodeElementDefault(descriptor, 0) || !file.ino.equals("")) {
            out.encodeStringElement(descriptor, 0, file.ino);
        }
        // A new TrackMetadata serves as the default, so metadata equal to it is skipped.
        if (out.shouldEncodeElementDefault(descriptor, 1) || !file.metadata.equals(new TrackMetadata())) {
            out.encodeSerializableElement(descriptor, 1, MetadataSerializer.INSTANCE, file.metadata);
        }
        if (out.shouldEncodeElementDefault(descriptor, 2) || file.addedAt != 0L) {
            out.encodeLongElement(descriptor, 2, file.addedAt);
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || file.updatedAt != 0L) {
            out.encodeLongElement(descriptor, 3, file.updatedAt);
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || !file.fileType.equals("")) {
            out.encodeStringElement(descriptor, 4, file.fileType);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
