/*
 * Supplies a serializer on demand, chosen by the kind byte set at construction. Kind 2 gives a
 * list serializer of sessions, and kind 7 gives an object serializer for the SettingsPlayback
 * singleton.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Lazy serializer factory; kind 2 is the sessions list of SessionsResponse, kind 7 the SettingsPlayback route. */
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
        if (kind == 7) {
            return new ObjectSerializer("dev.example.shelfdroid.core.ui.navigation.SettingsPlayback", SettingsPlayback.INSTANCE, new Annotation[0]);
        }
        // Any other kind fails only when invoke is called, not when the builder is constructed.
        throw new IllegalStateException("ShapeBuilder kind " + kind);
    }
}
