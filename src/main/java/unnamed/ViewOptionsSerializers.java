/*
 * Returns the shared ViewOptionSerializer instance as this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ViewOptionsSerializers {

    public final KSerializer serializer() {
        return ViewOptionSerializer.INSTANCE;
    }
}
