package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The models' lazy child serializers; kind 11 is a list of strings (LoginStatusResponse.authMethods). */
public final class LazyInitializer implements Function0<Object> {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11) {
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
        // kinds 3 (FileSystemResponse) and 8-10 (AudiobookMetadata) wait for their element serializers
        throw new IllegalStateException("No child serializer of kind " + kind);
    }
}
