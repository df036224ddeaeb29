/*
 * Hands out the shared BookSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BookSerializerHolder {
    public final KSerializer serializer() {
        return BookSerializer.INSTANCE;
    }
}
