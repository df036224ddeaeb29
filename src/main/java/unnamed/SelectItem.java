/*
 * An event naming one selected item by its id, compared and hashed by that id alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItem implements ChangeTracker {
    public final String itemId;

    public SelectItem(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectItem)) {
            return false;
        } else if (!Intrinsics.areEqual(this.itemId, ((SelectItem) other).itemId)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Dereferences itemId, so hashing needs a non-null id even though equals allows null.
        return this.itemId.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("SelectItem(itemId=", this.itemId, ")");
    }
}
