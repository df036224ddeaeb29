/*
 * Converts a navigation argument, NavEditAppriseNotificationRule, to and from
 * kotlinx.serialization encoders using an eight-element descriptor built once in the static
 * initializer. childSerializers, deserialize and serialize all address elements by the same
 * indices 0 to 7, so the descriptor order, the serializer array and the switch cases must change
 * together. Decoding records each element it reads in a bitmask, which goes to the rule's
 * constructor with the values. Encoding writes an element only when it differs from its default or
 * the encoder asks for defaults. The serializer for urls comes from the rule's lazily built
 * CHILD_SERIALIZERS array at index 3.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Lazy;

public final class AppriseNotificationRuleSerializer implements KSerializerLike {
    public static final AppriseNotificationRuleSerializer INSTANCE = new AppriseNotificationRuleSerializer();

    /**
     * Shared by every call; holds the element names in index order, each added as optional so
     * input may omit any of them.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count 8 must match the switch cases in deserialize and the array built in
        // childSerializers.
        final PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dev.example.shelfdroid.core.navigation.NavEditAppriseNotificationRule", INSTANCE, 8);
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
    public final KSerializer[] childSerializers() {
        // Only slot 3 of the lazy array is read here; the other element serializers are built
        // directly.
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        Object[] serializers = new KSerializer[8];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots follow descriptor indices: id, libraryId and type accept null, eventName and both
        // templates are plain strings, and enabled is boolean.
        serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[2] = stringSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = stringSerializer;
        serializers[5] = stringSerializer;
        serializers[6] = BooleanSerializer.INSTANCE;
        serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        SerialDescriptor descriptor = AppriseNotificationRuleSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        // Values start at null or false; an element missing from the input leaves its variable
        // unset and its bit in seenMask clear.
        boolean reading = true;
        String type = null;
        String id = null;
        String libraryId = null;
        String eventName = null;
        List urls = null;
        String titleTemplate = null;
        String bodyTemplate = null;
        // Bit n is set when element n is read; reading only eventName and enabled gives 4 | 0x40 =
        // 0x44, and the constructor receives this mask to tell read values from absent ones.
        int seenMask = 0;
        boolean enabled = false;

        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // The decoder returns -1 once the structure has no more elements, which ends the
                // loop.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The previous value is passed in, so if the same key appears twice the later
                    // read wins.
                    id = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                    seenMask |= 1;
                    continue;
                case 1:
                    libraryId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, libraryId);
                    seenMask |= 2;
                    continue;
                case 2:
                    eventName = input.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    urls = (List) input.decodeSerializableElement(descriptor, 3,
                            (KSerializer) lazySerializers[3].getValue(), urls);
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
                    type = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, type);
                    seenMask |= 0x80;
                    continue;
                default:
                    // An index outside 0 to 7 goes to KindDispatcher.throwUnknownField; the null
                    // return is reached only if that call returns.
                    KindDispatcher.throwUnknownField(index);
                    return null;
            }
        }

        // endStructure runs after the loop and before the rule is built, so the decoder finishes
        // the structure first.
        input.endStructure(descriptor);
        return new NavEditAppriseNotificationRule(seenMask, id, libraryId, eventName, urls,
                titleTemplate, bodyTemplate, enabled, type);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        NavEditAppriseNotificationRule rule = (NavEditAppriseNotificationRule) value;
        // Fails with NullPointerException before anything is written if value is null.
        rule.getClass();
        String type = rule.type;
        boolean enabled = rule.enabled;
        String bodyTemplate = rule.bodyTemplate;
        String titleTemplate = rule.titleTemplate;
        List urls = rule.urls;
        String eventName = rule.eventName;
        String libraryId = rule.libraryId;
        String id = rule.id;
        SerialDescriptor descriptor = AppriseNotificationRuleSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = NavEditAppriseNotificationRule.CHILD_SERIALIZERS;
        // Each element is skipped when it holds its default and the encoder does not ask for
        // defaults. The defaults are null for id, libraryId and type, "onTest" for eventName, the
        // empty list for urls, the empty string for both templates, and true for enabled. A rule
        // holding only defaults encodes as an empty structure unless shouldEncodeElementDefault
        // returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || libraryId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, libraryId);
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || !Objects2.areEqual(eventName, "onTest")) {
            output.encodeStringElement(descriptor, 2, eventName);
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || !Objects2.areEqual(urls, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), urls);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || !Objects2.areEqual(titleTemplate, "")) {
            output.encodeStringElement(descriptor, 4, titleTemplate);
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || !Objects2.areEqual(bodyTemplate, "")) {
            output.encodeStringElement(descriptor, 5, bodyTemplate);
        }

        // enabled is written only when false, since true is its default.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !enabled) {
            output.encodeBooleanElement(descriptor, 6, enabled);
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || type != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, type);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
