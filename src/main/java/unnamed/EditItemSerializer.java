/*
 * kotlinx.serialization serializer for EditItem, a structure with one required string element,
 * itemId. The descriptor is built once in the static initializer and shared by serialize,
 * deserialize and getDescriptor. childSerializers reports the string serializer for that single
 * element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

public final class EditItemSerializer implements KSerializerLike {

    /**
     * Static initializers run in textual order, so INSTANCE must be assigned before the block
     * below passes it to the descriptor as its generated serializer.
     */
    public static final EditItemSerializer INSTANCE = new EditItemSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The element count 1 matches the single addElement call, and false marks itemId as not
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.sample.shelfdroid.core.ui.navigation.EditItem", INSTANCE, 1);
        generatedDescriptor.addElement("itemId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        // Element indexes are read until -1, the decode-done marker. Index 0 fills itemId and sets
        // bit 0 of seenFields, and any other index goes to KindDispatcher.throwUnknownField. If
        // itemId appears twice, the last value wins and the mask stays 1.
        boolean reading = true;
        int seenFields = 0;
        String value = null;
        while (reading) {
            int elementIndex = structureDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else {
                if (elementIndex != 0) {
                    KindDispatcher.throwUnknownField(elementIndex);
                    return null;
                }
                value = structureDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        // The mask travels with the value, so input lacking itemId reaches EditItem as null with
        // mask 0.
        return new EditItem(value, seenFields);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EditItem value = (EditItem) obj;
        // getClass rejects a null value before any encoding starts.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        structureEncoder.encodeStringElement(serialDescriptor, 0, value.itemId);
        structureEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
