package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The models' lazy child serializers: kind 3 a list of FileSystemDirectory, 11 a list of strings (LoginStatusResponse.authMethods). */
public final class LazyInitializer implements Function0<Object> {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return BuiltinSerializersKt.ListSerializer(FileSystemDirectorySerializer.INSTANCE);
        }
        if (kind == 11) {
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
        // kinds 8-10 (AudiobookMetadata) wait for their element serializers
        throw new IllegalStateException("No child serializer of kind " + kind);
    }
}
