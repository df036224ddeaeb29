/*
 * Encodes and decodes a user's permissions as a structure of nine boolean elements, in the fixed
 * order of NAMES. The static block builds the descriptor once from NAMES, and both deserialize and
 * serialize address elements by their index in that order. Deserialize also records in a bitmask
 * which indexes arrived and passes it to Permissions with the flags.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer of a user's Permissions: nine required flags.
public final class PermissionsSerializer implements KSerializerLike {
    public static final PermissionsSerializer INSTANCE = new PermissionsSerializer();
    /**
     * Order matters: index i here is flags[i] in both methods and the i-th flag argument of the
     * Permissions constructor.
     */
    private static final String[] NAMES = {"download", "update", "delete", "upload", "createEreader",
            "accessExplicitContent", "accessAllLibraries", "accessAllTags", "selectedTagsNotAccessible"};
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.Permissions", INSTANCE, NAMES.length);
        for (String name : NAMES) {
            // false marks each element as not optional.
            generated.addElement(name, false);
        }
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[NAMES.length];
        Arrays.fill(serializers, BooleanSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        boolean[] flags = new boolean[NAMES.length];
        int seen = 0;
        // Elements may come in any order; decodeElementIndex gives -1 when none remain.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            // Any index outside 0..8 goes to KindDispatcher.throwUnknownField.
            if (index < 0 || index >= NAMES.length) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            flags[index] = in.decodeBooleanElement(descriptor, index);
            // Example: if only download (0) and upload (3) arrive, seen is 1 | 8 = 9 and the other
            // flags stay false.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new Permissions(seen, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7], flags[8]);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Permissions p = (Permissions) value;
        // This order must match NAMES, so that each index encodes its own name.
        boolean[] flags = {p.download, p.update, p.delete, p.upload, p.createEreader, p.accessExplicitContent,
                p.accessAllLibraries, p.accessAllTags, p.selectedTagsNotAccessible};
        CompositeEncoder out = encoder.beginStructure(descriptor);
        for (int index = 0; index < flags.length; index++) {
            out.encodeBooleanElement(descriptor, index, flags[index]);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
