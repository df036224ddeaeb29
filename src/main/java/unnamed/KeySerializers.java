package unnamed;

import dev.halim.shelfdroid.core.UserType;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The app's serializer suppliers of ValueFactory, moved out unchanged of that R8-merged class (left out): kind 9 the
 * sign-up request's, 12, 18 and 21 the Logs, MetadataUtils and NavApiKeys navigation keys' (objects), 23 the user
 * type's. Each call builds the serializer anew (the callers' lazies keep one).
 */
public final class KeySerializers implements ComposerRef {
    public final byte kind;

    public KeySerializers(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
        byte kind = this.kind;
        switch (kind) {
            case 9:
                return SignUpRequest.Companion.serializer();
            case 12:
                return new ObjectSerializer("dev.halim.shelfdroid.core.ui.navigation.Logs", LogsSerializer.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("dev.halim.shelfdroid.core.ui.navigation.MetadataUtils", MetadataUtils.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("dev.halim.shelfdroid.core.ui.navigation.NavApiKeys", NavKeysSerializer.INSTANCE, new Annotation[0]);
            case 23:
                return UserType.Companion.serializer();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
