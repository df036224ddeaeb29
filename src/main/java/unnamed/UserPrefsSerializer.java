/*
 * Converts UserPrefs to and from any kotlinx.serialization format through one fixed descriptor of
 * ten optional elements. childSerializers, deserialize and serialize all index elements by their
 * place in that descriptor. Decoding gathers values by index and records each one found in a
 * bitmask passed first to the UserPrefs constructor. Encoding leaves out values still at their
 * defaults unless the format asks for them. The type element's serializer is read from UserPrefs'
 * own child serializer table, not a fixed instance.
 */
package unnamed;

import dev.halim.shelfdroid.core.UserType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of UserPrefs: ten optional elements in constructor order.
public final class UserPrefsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the instance is already set when the block hands it to
     * the descriptor.
     */
    public static final UserPrefsSerializer INSTANCE = new UserPrefsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // An element's index is its position in the addElement calls below. That order must match
        // the cases in deserialize and the array in childSerializers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.datastore.UserPrefs", INSTANCE, 10);
        // The true flag marks the element optional, so input without it still decodes and its seen
        // bit stays clear.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("username", true);
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("isAdmin", true);
        generatedDescriptor.addElement("download", true);
        generatedDescriptor.addElement("update", true);
        generatedDescriptor.addElement("delete", true);
        generatedDescriptor.addElement("upload", true);
        generatedDescriptor.addElement("accessToken", true);
        generatedDescriptor.addElement("refreshToken", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer bool = BooleanSerializer.INSTANCE;
        // The array order must match the descriptor. Position 2 takes the type serializer from
        // UserPrefs' table, and the rest are fixed string or boolean serializers.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) UserPrefs.$childSerializers[2].getValue(),
                bool, bool, bool, bool, bool, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Fetched once before the loop and reused for every type element read.
        KSerializer typeSerializer = (KSerializer) UserPrefs.$childSerializers[2].getValue();
        // Bit i is set once element i is read, e.g. input with only id and type gives 1 | 4 = 5.
        int seen = 0;
        String id = null;
        String username = null;
        UserType type = null;
        boolean isAdmin = false;
        boolean download = false;
        boolean update = false;
        boolean delete = false;
        boolean upload = false;
        String accessToken = null;
        String refreshToken = null;
        // decodeElementIndex yields the next element present in the input; -1 means no more
        // remain.
        while (true) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // The structure is closed and the object built only here. Elements never read stay
                // null or false, and their seen bits stay clear.
                case -1:
                    composite.endStructure(desc);
                    return new UserPrefs(seen, id, username, type, isAdmin, download, update, delete, upload, accessToken, refreshToken);
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    username = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed along, so a repeated type element is decoded
                    // with the earlier one at hand.
                    type = (UserType) composite.decodeSerializableElement(desc, 2, typeSerializer, type);
                    seen |= 4;
                    break;
                case 3:
                    isAdmin = composite.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    download = composite.decodeBooleanElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    update = composite.decodeBooleanElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    delete = composite.decodeBooleanElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    upload = composite.decodeBooleanElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    accessToken = composite.decodeStringElement(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    refreshToken = composite.decodeStringElement(desc, 9);
                    seen |= 512;
                    break;
                // Any index outside 0 to 9 goes to throwUnknownField; the return null is reached
                // only if that call returns.
                default:
                    KindDispatcher.throwUnknownField(index);
                    return null;
            }
        }
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws for any value that is not a UserPrefs.
        UserPrefs prefs = (UserPrefs) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Elements still at their defaults are skipped unless the encoder asks for them.
        if (composite.shouldEncodeElementDefault(desc, 0) || !prefs.id.equals("")) {
            composite.encodeStringElement(desc, 0, prefs.id);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || !prefs.username.equals("")) {
            composite.encodeStringElement(desc, 1, prefs.username);
        }
        // type counts as default when it is UserType.Unknown; any other type is always written.
        if (composite.shouldEncodeElementDefault(desc, 2) || prefs.type != UserType.Unknown) {
            composite.encodeSerializableElement(desc, 2, (KSerializer) UserPrefs.$childSerializers[2].getValue(), prefs.type);
        }
        // A boolean counts as default when false: true is always written, false only when the
        // encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(desc, 3) || prefs.isAdmin) {
            composite.encodeBooleanElement(desc, 3, prefs.isAdmin);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || prefs.download) {
            composite.encodeBooleanElement(desc, 4, prefs.download);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || prefs.update) {
            composite.encodeBooleanElement(desc, 5, prefs.update);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || prefs.delete) {
            composite.encodeBooleanElement(desc, 6, prefs.delete);
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || prefs.upload) {
            composite.encodeBooleanElement(desc, 7, prefs.upload);
        }
        // An empty token is skipped like other defaults. A null token would throw here, because
        // equals is called on the field.
        if (composite.shouldEncodeElementDefault(desc, 8) || !prefs.accessToken.equals("")) {
            composite.encodeStringElement(desc, 8, prefs.accessToken);
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || !prefs.refreshToken.equals("")) {
            composite.encodeStringElement(desc, 9, prefs.refreshToken);
        }
        // Closes the structure opened by beginStructure, so every element write must come before
        // it.
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Both directions share this one descriptor instance, so element indexes agree between
        // encoding and decoding.
        return descriptor;
    }
}
