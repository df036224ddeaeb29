/*
 * Returns the shared ConfigSerializer instance as this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {

    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
