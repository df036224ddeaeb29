/*
 * Reads and writes FileSystemResponse through kotlinx.serialization with a two-element descriptor,
 * posix first and directories second. deserialize records which indices arrived in a bit mask and
 * hands that mask to the FileSystemResponse constructor. serialize leaves out each element whose
 * value matches the one an omitted element stands for, unless the format asks for defaults. The
 * directories serializer is looked up from slot 1 of FileSystemResponse.serializers each time it
 * is needed.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer of FileSystemResponse (GET /api/filesystem): posix (default true) and the directories, both optional.
public final class FileSystemResponseSerializer implements KSerializerLike {
    public static final FileSystemResponseSerializer INSTANCE = new FileSystemResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.FileSystemResponse", INSTANCE, 2);
        // The true flag marks the element optional, so input may lack it.
        generated.addElement("posix", true);
        generated.addElement("directories", true);
        descriptor = generated;
    }

    private static KSerializer directories() {
        return (KSerializer) FileSystemResponse.serializers[1].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, directories()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit i of seen is set when element i was decoded. Input with only directories gives seen
        // 2, with posix still at the local false, so the constructor can tell which fields were
        // absent.
        int seen = 0;
        boolean posix = false;
        List directories = null;
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index == 0) {
                posix = in.decodeBooleanElement(descriptor, 0);
            } else if (index == 1) {
                // The value decoded so far is passed in as the previous value, and it stays null
                // unless directories appears more than once.
                directories = (List) in.decodeSerializableElement(descriptor, 1, directories(), directories);
            } else {
                // Any index other than 0 and 1 is handed to throwUnknownField.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            seen |= 1 << index;
        }
        // endStructure runs only after decodeElementIndex reports -1, the end of this object's
        // elements.
        in.endStructure(descriptor);
        return new FileSystemResponse(seen, posix, directories);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FileSystemResponse response = (FileSystemResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // posix is written when the format encodes defaults or when it is false. A response with
        // posix true and an empty directory list therefore encodes as an empty object unless
        // defaults are forced.
        if (out.shouldEncodeElementDefault(descriptor, 0) || !response.posix) {
            out.encodeBooleanElement(descriptor, 0, response.posix);
        }
        // directories follows the same rule and is skipped when it equals the empty list.
        if (out.shouldEncodeElementDefault(descriptor, 1) || !response.directories.equals(EmptyList.INSTANCE)) {
            out.encodeSerializableElement(descriptor, 1, directories(), response.directories);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
