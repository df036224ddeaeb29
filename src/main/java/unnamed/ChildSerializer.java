package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The lazy child serializers of UpdateAuthenticationSettingsRequest's list fields: kinds 4 and 5 are lists of strings. */
public final class ChildSerializer implements Function0<Object> {
    public final byte kind;

    public ChildSerializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
    }
}
