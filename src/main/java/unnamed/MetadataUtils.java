/*
 * Navigation key with no state, used through INSTANCE; its hash and string form are fixed by its
 * name.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the MetadataUtils screen (no arguments).
@Serializable
public final class MetadataUtils implements ShelfNavKey {
    public static final MetadataUtils INSTANCE = new MetadataUtils();

    private MetadataUtils() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality checks only the type, so any second instance still matches INSTANCE.
        return other instanceof MetadataUtils;
    }

    @Override
    public int hashCode() {
        return "MetadataUtils".hashCode();
    }

    @Override
    public String toString() {
        return "MetadataUtils";
    }
}
