package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Lazy serializer factory; kind 8 is the list of library items of BatchLibraryItemsResponse. */
public final class mu implements Function0<Object> {
    public final byte kind;

    public mu(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return BuiltinSerializersKt.ListSerializer(SerializersKt.serializer(LibraryItem.class));
        }
        throw new IllegalStateException("mu kind " + kind);
    }
}
