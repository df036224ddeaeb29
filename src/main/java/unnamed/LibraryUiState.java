/*
 * Holds an immutable snapshot of the libraries admin screen. It is built either in full through
 * the long constructor, or from a status and a library list with every other field set to an empty
 * or idle default. copy derives the next snapshot from an old one field by field, choosing per
 * field between the source and the argument. equals and hashCode compare all nineteen fields, so
 * two snapshots built from equal parts are equal. getItems exposes the library list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// State of the libraries admin screen. Field i has mask bit 1 << i: copy keeps the source value of each field
// whose bit is set, the constructor with a mask gives each such field its default.
public final class LibraryUiState implements LibraryAdminUiState {
    public final Object status; // the load status (Loading, Idle, LoadError)
    public final List<Library> libraries;
    public final boolean isRefreshing;
    /**
     * The short constructor sets this to ServerConnection.UNKNOWN.
     */
    public final ServerConnection connection;
    public final Map<String, LibraryActivity> itemsById; // each library's scan activity
    public final List<ServerTask> itemEntries; // the socket's tasks
    public final Object scanError;
    public final Object matchError;
    public final Object cleanError;
    public final Object deleteError;
    public final Object event; // ItemRemoved after a delete
    public final String focusedId; // the library the last delete concerned
    public final String busyId; // the library whose delete/update is running
    public final String deleteConfirmId;
    public final Object focusedDraft; // the edit to submit for focusedId
    public final List<Library> pendingOrder; // the order whose save failed
    public final Object orderError;
    public final Object message;
    public final boolean orderSaving;

    public LibraryUiState(Object status, List<Library> libraries, boolean isRefreshing, ServerConnection connection, Map<String, LibraryActivity> itemsById, List<ServerTask> itemEntries, Object scanError, Object matchError, Object cleanError, Object deleteError, Object event, String focusedId, String busyId, String deleteConfirmId, Object focusedDraft, List<Library> pendingOrder, Object orderError, Object message, boolean orderSaving) {
        this.status = status;
        this.libraries = libraries;
        this.isRefreshing = isRefreshing;
        this.connection = connection;
        this.itemsById = itemsById;
        this.itemEntries = itemEntries;
        this.scanError = scanError;
        this.matchError = matchError;
        this.cleanError = cleanError;
        this.deleteError = deleteError;
        this.event = event;
        this.focusedId = focusedId;
        this.busyId = busyId;
        this.deleteConfirmId = deleteConfirmId;
        this.focusedDraft = focusedDraft;
        this.pendingOrder = pendingOrder;
        this.orderError = orderError;
        this.message = message;
        this.orderSaving = orderSaving;
    }

    /**
     * Only bits 1 and 2 are read here: mask 3 gives a null status and an empty library list, and
     * mask 0 keeps both arguments. The other seventeen fields always start empty, null, false or
     * ServerConnection.UNKNOWN, whatever the mask.
     */
    public LibraryUiState(Object status, List<Library> libraries, int mask) {
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? Collections.emptyList() : libraries, false, ServerConnection.UNKNOWN,
                Collections.emptyMap(), Collections.emptyList(), null, null, null, null, null, null, null, null, null, null, null, null, false);
    }

    public static LibraryUiState copy(LibraryUiState s, Object status, List<Library> libraries, boolean isRefreshing, ServerConnection connection, Map<String, LibraryActivity> itemsById, List<ServerTask> itemEntries, Object scanError, Object matchError, Object cleanError, Object deleteError, Object event, String focusedId, String busyId, String deleteConfirmId, Object focusedDraft, List<Library> pendingOrder, Object orderError, Object message, boolean orderSaving, int mask) {
        // Every argument must still be passed even where its bit is set, since the bit only
        // decides which value wins. Mask 6 (2 | 4) keeps s.libraries and s.isRefreshing and takes
        // the other seventeen values from the arguments, while mask 0 ignores s entirely. Bits
        // above 262144 have no effect.
        return new LibraryUiState((mask & 1) != 0 ? s.status : status,
                (mask & 2) != 0 ? s.libraries : libraries,
                (mask & 4) != 0 ? s.isRefreshing : isRefreshing,
                (mask & 8) != 0 ? s.connection : connection,
                (mask & 16) != 0 ? s.itemsById : itemsById,
                (mask & 32) != 0 ? s.itemEntries : itemEntries,
                (mask & 64) != 0 ? s.scanError : scanError,
                (mask & 128) != 0 ? s.matchError : matchError,
                (mask & 256) != 0 ? s.cleanError : cleanError,
                (mask & 512) != 0 ? s.deleteError : deleteError,
                (mask & 1024) != 0 ? s.event : event,
                (mask & 2048) != 0 ? s.focusedId : focusedId,
                (mask & 4096) != 0 ? s.busyId : busyId,
                (mask & 8192) != 0 ? s.deleteConfirmId : deleteConfirmId,
                (mask & 16384) != 0 ? s.focusedDraft : focusedDraft,
                (mask & 32768) != 0 ? s.pendingOrder : pendingOrder,
                (mask & 65536) != 0 ? s.orderError : orderError,
                (mask & 131072) != 0 ? s.message : message,
                (mask & 262144) != 0 ? s.orderSaving : orderSaving);
    }

    /**
     * Returns the same list reference held in libraries, so it reflects exactly what the
     * constructor received.
     */
    public final List<Library> getItems() {
        return this.libraries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryUiState)) {
            return false;
        }
        LibraryUiState o = (LibraryUiState) obj;
        // isRefreshing and orderSaving are primitives compared with ==. Every other field goes
        // through Objects.equals, which treats two nulls as equal.
        return java.util.Objects.equals(status, o.status)
                && java.util.Objects.equals(libraries, o.libraries)
                && isRefreshing == o.isRefreshing
                && java.util.Objects.equals(connection, o.connection)
                && java.util.Objects.equals(itemsById, o.itemsById)
                && java.util.Objects.equals(itemEntries, o.itemEntries)
                && java.util.Objects.equals(scanError, o.scanError)
                && java.util.Objects.equals(matchError, o.matchError)
                && java.util.Objects.equals(cleanError, o.cleanError)
                && java.util.Objects.equals(deleteError, o.deleteError)
                && java.util.Objects.equals(event, o.event)
                && java.util.Objects.equals(focusedId, o.focusedId)
                && java.util.Objects.equals(busyId, o.busyId)
                && java.util.Objects.equals(deleteConfirmId, o.deleteConfirmId)
                && java.util.Objects.equals(focusedDraft, o.focusedDraft)
                && java.util.Objects.equals(pendingOrder, o.pendingOrder)
                && java.util.Objects.equals(orderError, o.orderError)
                && java.util.Objects.equals(message, o.message)
                && orderSaving == o.orderSaving;
    }

    @Override
    public int hashCode() {
        // Built from the same nineteen fields that equals compares, so equal states hash alike.
        // The two booleans are boxed by Objects.hash.
        return java.util.Objects.hash(status, libraries, isRefreshing, connection, itemsById, itemEntries, scanError, matchError, cleanError, deleteError, event, focusedId, busyId, deleteConfirmId, focusedDraft, pendingOrder, orderError, message, orderSaving);
    }
}
