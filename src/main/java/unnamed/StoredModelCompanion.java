/*
 * Returns the shared StoredModelSerializer instance as a kotlinx KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StoredModelCompanion {
    public final KSerializer serializer() {
        return StoredModelSerializer.INSTANCE;
    }
}
