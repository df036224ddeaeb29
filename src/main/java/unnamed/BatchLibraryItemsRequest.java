/*
 * Serializable request body that holds a list of item ids. The companion hands out
 * BatchLibraryItemsRequestSerializer, and the list's element serializer is built lazily.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

// Body of POST /api/items/batch/get: the ids of the items to fetch.
@Serializable
public final class BatchLibraryItemsRequest {
    public static final Companion Companion = new Companion();
    /**
     * Lazy serializer for the list of strings in libraryItemIds, built on first use. PUBLICATION
     * mode may let racing threads each compute it, but only one result is kept.
     */
    public static final Lazy[] LAZY_SERIALIZERS = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
    public final List libraryItemIds;

    public BatchLibraryItemsRequest(List libraryItemIds) {
        this.libraryItemIds = libraryItemIds;
    }

    /**
     * Constructor used when deserializing. seen is a bit mask of the decoded fields, and bit 0
     * stands for libraryItemIds. If that bit is unset, throwMissingFieldException reports the
     * field as required against the descriptor.
     */
    public BatchLibraryItemsRequest(int seen, List libraryItemIds) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, BatchLibraryItemsRequestSerializer.INSTANCE.getDescriptor());
        }
        this.libraryItemIds = libraryItemIds;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the id lists with List.equals, so both the order and the elements must match.
        // For example, [a, b] and [b, a] are unequal.
        return this == other || other instanceof BatchLibraryItemsRequest
                && libraryItemIds.equals(((BatchLibraryItemsRequest) other).libraryItemIds);
    }

    @Override
    public int hashCode() {
        return libraryItemIds.hashCode();
    }

    @Override
    public String toString() {
        return "BatchLibraryItemsRequest(libraryItemIds=" + libraryItemIds + ")";
    }

    /**
     * The companion gives access to the serializer instance under the name serializer().
     */
    public static final class Companion {
        public KSerializer serializer() {
            return BatchLibraryItemsRequestSerializer.INSTANCE;
        }
    }
}
