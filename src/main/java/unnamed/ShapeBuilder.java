package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Lazy factory; kind 2 is the sessions list serializer of SessionsResponse. */
public final class ShapeBuilder implements Function0<Object> {
    public final byte kind;

    public ShapeBuilder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return BuiltinSerializersKt.ListSerializer(SessionSerializer.INSTANCE);
        }
        throw new IllegalStateException("ShapeBuilder kind " + kind);
    }
}
