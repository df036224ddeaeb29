/*
 * Serializes and deserializes FileSystemDirectory with kotlinx.serialization as a structure of
 * three optional elements: path and dirname as strings and level as an int. A single INSTANCE and
 * its descriptor are built once in the static block. Decoding accepts elements in any order and
 * records which were present in a bitmask passed to the FileSystemDirectory constructor. Encoding
 * skips elements that hold their default unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FileSystemDirectorySerializer implements GeneratedSerializer {
    public static final FileSystemDirectorySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FileSystemDirectorySerializer serializer = new FileSystemDirectorySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.FileSystemDirectory", serializer, 3);
        // The true flag marks each element optional, so input may leave out any of the three.
        generatedDescriptor.addElement("path", true);
        generatedDescriptor.addElement("dirname", true);
        generatedDescriptor.addElement("level", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices 0, 1 and 2 registered in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String path = null;
        String dirname = null;
        int level = 0;
        boolean reading = true;
        // Bit 1 marks path, bit 2 dirname and bit 4 level; input holding only dirname and level
        // ends with mask 6. Fields that are absent keep null or 0 here.
        int mask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop after the last element.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                path = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                dirname = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    // Any other index, including the decoder's unknown-name code, goes to
                    // throwUnknownField.
                    KindDispatcher.throwUnknownField(index);
                    return null;
                }
                level = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                mask |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new FileSystemDirectory(mask, level, path, dirname);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FileSystemDirectory directory = (FileSystemDirectory) value;
        directory.getClass();
        int level = directory.level;
        String dirname = directory.dirname;
        String path = directory.path;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each element is written only if the encoder wants defaults or the value differs from its
        // default: an empty string for the two strings and 0 for level. For example, level 0 is
        // omitted unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(path, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(dirname, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, dirname);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || level != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 2, level);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
