package unnamed;

import dev.halim.shelfdroid.core.UserType;
import kotlin.jvm.functions.Function0;

// Lazily hands out a child serializer; kind 21 is UserPrefs' type field (UserType).
public final class SerializerSupplier implements Function0<Object> {
    public final byte kind;

    public SerializerSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UserType.Companion.serializer();
    }
}
