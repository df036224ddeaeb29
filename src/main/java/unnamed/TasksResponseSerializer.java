/*
 * Converts TasksResponse to and from kotlinx.serialization as a structure with one optional
 * element, "tasks". Its list serializer is the lazily held first entry of
 * TasksResponse.CHILD_SERIALIZERS. deserialize loops over the element indices the decoder hands
 * back, stores the tasks list, and sets bit 0 of a seen mask. Both the mask and the list go to the
 * TasksResponse constructor. serialize leaves the element out when it equals the empty list,
 * unless the format asks for defaults.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// Serializer of TasksResponse: one optional element, tasks.
public final class TasksResponseSerializer implements GeneratedSerializer {
    public static final TasksResponseSerializer INSTANCE = new TasksResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.TasksResponse", INSTANCE, 1);
        // true marks "tasks" optional, so a body without it decodes and seen stays 0.
        generatedDescriptor.addElement("tasks", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) TasksResponse.CHILD_SERIALIZERS[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The serializer is fetched once, before the loop, and is then reused for every index 0
        // that arrives.
        KSerializer tasksSerializer = (KSerializer) TasksResponse.CHILD_SERIALIZERS[0].getValue();
        int seen = 0;
        List tasks = null;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, which ends reading before endStructure is
            // called.
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The previous tasks value goes in as the old value, which stays null on the first
                // read.
                tasks = (List) composite.decodeSerializableElement(desc, 0, tasksSerializer, tasks);
                seen |= 1;
            } else {
                // Any index other than 0 matches no element of the one-element descriptor.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        return new TasksResponse(seen, tasks);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TasksResponse response = (TasksResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Example: with encodeDefaults off, an empty tasks list writes nothing, so the output is
        // {}.
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(response.tasks, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(desc, 0, (KSerializer) TasksResponse.CHILD_SERIALIZERS[0].getValue(), response.tasks);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
