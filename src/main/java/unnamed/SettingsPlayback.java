/*
 * Singleton settings route with no state: any two instances are equal, the hash is a fixed
 * constant, and the serializer comes from a lazily initialized ShapeBuilder factory.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
@Serializable
public final class SettingsPlayback implements SettingsRoute {
    public static final SettingsPlayback INSTANCE = new SettingsPlayback();

    public static final Lazy serializerLazy;

    static {
        ShapeBuilder factory = new ShapeBuilder((byte)7);
        // In PUBLICATION mode a Kotlin lazy value may run its initializer on several threads at
        // once but keeps one result for every reader.
        serializerLazy = Plugins.lazyOf(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsPlayback)) {
            return false;
        } else {
            // Any SettingsPlayback equals any other, which matches the constant hash code.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 222258849;
    }

    @Override
    public final String toString() {
        return "SettingsPlayback";
    }

}
