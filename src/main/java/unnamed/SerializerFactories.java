/*
 * Builds child serializers lazily by kind. Invoke creates a new list serializer on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Lazy serializer factory; kind 7 is the sessions list of OpenSessionsResponse. */
public final class SerializerFactories implements Function0<Object> {
    public final byte kind;

    public SerializerFactories(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return BuiltinSerializersKt.ListSerializer(SessionSerializer.INSTANCE);
        }
        // Any kind other than 7 throws IllegalStateException naming that kind; for example, kind 3
        // gives "SerializerFactories kind 3".
        throw new IllegalStateException("SerializerFactories kind " + kind);
    }
}
