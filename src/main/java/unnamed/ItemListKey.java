/*
 * Immutable value key that equals only keys with the same items in the same order, the same
 * position and the same timestamp, so it can be used in hash-based collections.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ItemListKey {
    public final ImmutableList items;
    public final int position;
    public final long timestamp;

    public ItemListKey(List items, int position, long timestamp) {
        // copyOf snapshots the list, so later edits by the caller cannot change equality or hash.
        // Guava's ImmutableList throws NullPointerException on null elements.
        this.items = ImmutableList.copyOf(items);
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemListKey)) {
            return false;
        }
        ItemListKey itemListKey = (ItemListKey) obj;
        return this.items.equals(itemListKey.items) && this.position == itemListKey.position && this.timestamp == itemListKey.timestamp;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier chain: items first, then position, with the timestamp hash
        // added last.
        return CallEngine.hash(this.timestamp) + (((this.items.hashCode() * 31) + this.position) * 31);
    }
}
