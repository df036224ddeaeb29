/*
 * Holds a serializable response that wraps one list of library items. Equality, hashing and the
 * text form are all based on that list alone. A missing field at decode time becomes an empty
 * list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class BatchLibraryItemsResponse {
    public static final u10 Companion;
    public static final Lazy[] serializers;
    public final List libraryItems;

    static {
        Companion = new u10();
        mu itemSerializerFactory = new mu((byte) 8);
        // The element serializer is built on first use. In PUBLICATION mode, threads that race may
        // each run the factory, but only one result is kept.
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemSerializerFactory)};
    }

    // Bit 0 of seenFields tells whether libraryItems was present; otherwise it defaults to an empty list.
    public BatchLibraryItemsResponse(final int seenFields, final List libraryItems) {
        if ((seenFields & 1) == 0) {
            this.libraryItems = EmptyList.INSTANCE;
            return;
        }
        this.libraryItems = libraryItems;
    }

    public BatchLibraryItemsResponse(final List libraryItems) {
        // Calling getClass throws a NullPointerException for a null list before anything is
        // stored, so the field is never null.
        libraryItems.getClass();
        this.libraryItems = libraryItems;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatchLibraryItemsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.libraryItems, ((BatchLibraryItemsResponse) o).libraryItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.libraryItems.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchLibraryItemsResponse(libraryItems=" + this.libraryItems + ")";
    }
}
