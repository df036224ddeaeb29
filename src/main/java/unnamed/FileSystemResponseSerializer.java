package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// Serializer of FileSystemResponse: posix and directories, both optional.
public final class FileSystemResponseSerializer implements GeneratedSerializer {
    public static final FileSystemResponseSerializer INSTANCE = new FileSystemResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.FileSystemResponse", INSTANCE, 2);
        generatedDescriptor.addElement("posix", true);
        generatedDescriptor.addElement("directories", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, (KSerializer) FileSystemResponse.serializers[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer directoriesSerializer = (KSerializer) FileSystemResponse.serializers[1].getValue();
        int seen = 0;
        boolean posix = false;
        List directories = null;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                posix = composite.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                directories = (List) composite.decodeSerializableElement(desc, 1, directoriesSerializer, directories);
                seen |= 2;
            } else {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        return new FileSystemResponse(seen, posix, directories);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FileSystemResponse response = (FileSystemResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        if (composite.shouldEncodeElementDefault(desc, 0) || !response.posix) {
            composite.encodeBooleanElement(desc, 0, response.posix);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(response.directories, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(desc, 1, (KSerializer) FileSystemResponse.serializers[1].getValue(), response.directories);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
