package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The answers' lazy list serializers; kind 20 is a list of strings (TagsResponse.tags). */
public final class SerializerInitializer implements Function0<Object> {
    public final byte kind;

    public SerializerInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 20) {
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
        // kind 21 (TasksResponse.tasks) waits for the task model
        throw new IllegalStateException("No child serializer of kind " + kind);
    }
}
