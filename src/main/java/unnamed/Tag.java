/*
 * Serializable navigation key with a single shared instance and no fields. All instances compare
 * equal, share a fixed hash code and print as "Tag". The serializer is created lazily in
 * publication mode and cached for later calls.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
@Serializable
public final class Tag implements ShelfNavKey {
    public static final Tag INSTANCE = new Tag();
    public static final Lazy cachedSerializer = Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 19));

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Tag;
    }

    public int hashCode() {
        return 537226103;
    }

    public String toString() {
        return "Tag";
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializer.getValue();
    }
}
