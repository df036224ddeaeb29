package unnamed;

public final class EditItemSerializer implements KSerializerLike {

    public static final EditItemSerializer INSTANCE = new EditItemSerializer();

    private static final SerialDescriptorInfo descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("dev.sample.shelfdroid.core.ui.navigation.EditItem", INSTANCE, 1);
        generatedDescriptor.addElement("itemId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final FieldSerializer[] childSerializers() {
        return new FieldSerializer[]{StringFieldSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialDescriptorInfo serialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 0 of seenFields records whether itemId was read; EditItem receives the mask along
        // with a value that stays null if itemId never appeared.
        int seenFields = 0;
        String value = null;
        while (reading) {
            int elementIndex = structureDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 or -1 is rejected as an unknown field.
                if (elementIndex != 0) {
                    KindDispatcher.throwUnknownFieldIndex(elementIndex);
                    return null;
                }
                // A repeated itemId overwrites the earlier value.
                value = structureDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        return new EditItem(value, seenFields);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        EditItem value = (EditItem) obj;
        value.getClass();
        SerialDescriptorInfo serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        // Writes the single element at index 0, matching its position in the descriptor.
        structureEncoder.encodeStringElement(serialDescriptor, 0, value.itemId);
        structureEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return descriptor;
    }
}
