package unnamed;

import java.util.List;
import kotlin.Lazy;

/**
 * Serializer for NavEditAppriseNotificationRule. The element order declared below fixes the
 * indexes in childSerializers, deserialize, serialize and the seenMask bits. Changing one means
 * changing all of them.
 */
public final class AppriseNotificationRuleSerializer implements KSerializerLike {
    public static final AppriseNotificationRuleSerializer INSTANCE = new AppriseNotificationRuleSerializer();

    private static final SerialDescriptorInfo descriptor;

    static {
        // The element count of 8 must match the eight addElement calls below.
        final GeneratedDescriptor builder = new GeneratedDescriptor("dev.example.shelfdroid.core.navigation.NavEditAppriseNotificationRule", INSTANCE, 8);
        builder.addElement("id", true);
        builder.addElement("libraryId", true);
        builder.addElement("eventName", true);
        builder.addElement("urls", true);
        builder.addElement("titleTemplate", true);
        builder.addElement("bodyTemplate", true);
        builder.addElement("enabled", true);
        builder.addElement("type", true);
        descriptor = builder;
    }

    @Override
    public final FieldSerializer[] childSerializers() {
        // Only element 3 (urls) takes its serializer from the shared lazy array; the others are
        // built here.
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        Object[] serializers = new FieldSerializer[8];
        StringFieldSerializer stringSerializer = StringFieldSerializer.INSTANCE;
        // Elements 0, 1 and 7 accept null; elements 2, 4 and 5 must be non-null strings.
        serializers[0] = Builtins.nullable(stringSerializer);
        serializers[1] = Builtins.nullable(stringSerializer);
        serializers[2] = stringSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = stringSerializer;
        serializers[5] = stringSerializer;
        serializers[6] = BoolFieldSerializer.INSTANCE;
        serializers[7] = Builtins.nullable(stringSerializer);
        return (FieldSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        SerialDescriptorInfo descriptor = AppriseNotificationRuleSerializer.descriptor;
        StructureDecoder input = decoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        boolean reading = true;
        String type = null;
        String id = null;
        String libraryId = null;
        String eventName = null;
        List urls = null;
        String titleTemplate = null;
        String bodyTemplate = null;
        // Bit i is set when element i is read. Example: reading only id and eventName gives 1 | 4
        // = 5. The mask goes to the constructor together with the values.
        int seenMask = 0;
        boolean enabled = false;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // -1 marks the end of the structure.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The previous value is passed as the old value when the element appears more
                    // than once.
                    id = (String) input.decodeNullableElement(descriptor, 0, StringFieldSerializer.INSTANCE, id);
                    seenMask |= 1;
                    continue;
                case 1:
                    libraryId = (String) input.decodeNullableElement(descriptor, 1, StringFieldSerializer.INSTANCE, libraryId);
                    seenMask |= 2;
                    continue;
                case 2:
                    eventName = input.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    urls = (List) input.decodeSerializableElement(descriptor, 3,
                            (FieldSerializer) lazySerializers[3].getValue(), urls);
                    seenMask |= 8;
                    continue;
                case 4:
                    titleTemplate = input.decodeStringElement(descriptor, 4);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    bodyTemplate = input.decodeStringElement(descriptor, 5);
                    seenMask |= 0x20;
                    continue;
                case 6:
                    enabled = input.decodeBooleanElement(descriptor, 6);
                    seenMask |= 0x40;
                    continue;
                case 7:
                    type = (String) input.decodeNullableElement(descriptor, 7, StringFieldSerializer.INSTANCE, type);
                    seenMask |= 0x80;
                    continue;
                default:
                    // An index outside 0 to 7 throws.
                    KindDispatcher.throwUnknownFieldIndex(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        return new NavEditAppriseNotificationRule(seenMask, id, libraryId, eventName, urls,
                titleTemplate, bodyTemplate, enabled, type);
    }

    @Override
    public final void serialize(final ValueEncoder encoder, final Object value) {
        NavEditAppriseNotificationRule rule = (NavEditAppriseNotificationRule) value;
        // Throws NullPointerException when value is null, before anything is written.
        rule.getClass();
        String type = rule.type;
        boolean enabled = rule.enabled;
        String bodyTemplate = rule.bodyTemplate;
        String titleTemplate = rule.titleTemplate;
        List urls = rule.urls;
        String eventName = rule.eventName;
        String libraryId = rule.libraryId;
        String id = rule.id;
        SerialDescriptorInfo descriptor = AppriseNotificationRuleSerializer.descriptor;
        StructureEncoder output = encoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        // Each element is written only if the format asks for defaults or the value differs from
        // its default. The defaults are null, null, "onTest", the empty list, "", "", true and
        // null. They must match what deserialization uses for absent elements, or an omitted value
        // reads back differently.
        if (output.shouldEncodeElementDefault(descriptor) || id != null) {
            output.encodeNullableElement(descriptor, 0, StringFieldSerializer.INSTANCE, id);
        }

        if (output.shouldEncodeElementDefault(descriptor) || libraryId != null) {
            output.encodeNullableElement(descriptor, 1, StringFieldSerializer.INSTANCE, libraryId);
        }

        if (output.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(eventName, "onTest")) {
            output.encodeStringElement(descriptor, 2, eventName);
        }

        if (output.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(urls, EmptyItems.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 3, (FieldSerializer) lazySerializers[3].getValue(), urls);
        }

        if (output.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(titleTemplate, "")) {
            output.encodeStringElement(descriptor, 4, titleTemplate);
        }

        if (output.shouldEncodeElementDefault(descriptor) || !Objects2.areEqual(bodyTemplate, "")) {
            output.encodeStringElement(descriptor, 5, bodyTemplate);
        }

        // enabled is written only when false, since true is its default.
        if (output.shouldEncodeElementDefault(descriptor) || !enabled) {
            output.encodeBooleanElement(descriptor, 6, enabled);
        }

        if (output.shouldEncodeElementDefault(descriptor) || type != null) {
            output.encodeNullableElement(descriptor, 7, StringFieldSerializer.INSTANCE, type);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return descriptor;
    }
}
