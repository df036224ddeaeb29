package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// State of the libraries screen; copy keeps the source value of each field whose mask bit is set.
public final class LibraryUiState {
    public final Object state;
    public final List libraries;
    public final boolean loading;
    public final ServerConnection connection;
    public final Map itemsById;
    public final List itemEntries;
    public final String scanningId;
    public final String matchingId;
    public final String removingId;
    public final String focusedId;
    public final Object event;
    public final String busyId;
    public final Object focusedDraft;
    public final String deleteConfirmId;
    public final String hiddenId;
    public final List pendingOrder;
    public final Object error;
    public final Object message;
    public final boolean orderSaving;

    public LibraryUiState(Object state, List libraries, boolean loading, ServerConnection connection, Map itemsById, List itemEntries, String scanningId, String matchingId, String removingId, String focusedId, Object event, String busyId, Object focusedDraft, String deleteConfirmId, String hiddenId, List pendingOrder, Object error, Object message, boolean orderSaving) {
        this.state = state;
        this.libraries = libraries;
        this.loading = loading;
        this.connection = connection;
        this.itemsById = itemsById;
        this.itemEntries = itemEntries;
        this.scanningId = scanningId;
        this.matchingId = matchingId;
        this.removingId = removingId;
        this.focusedId = focusedId;
        this.event = event;
        this.busyId = busyId;
        this.focusedDraft = focusedDraft;
        this.deleteConfirmId = deleteConfirmId;
        this.hiddenId = hiddenId;
        this.pendingOrder = pendingOrder;
        this.error = error;
        this.message = message;
        this.orderSaving = orderSaving;
    }

    public LibraryUiState(Object state, List libraries, int mask) {
        this(state, (mask & 2) != 0 ? Collections.emptyList() : libraries, false, ServerConnection.UNKNOWN, Collections.emptyMap(),
                Collections.emptyList(), null, null, null, null, null, null, null, null, null, null, null, null, false);
    }

    public static LibraryUiState copy(LibraryUiState s, Object state, List libraries, boolean loading, ServerConnection connection, Map itemsById, List itemEntries, String scanningId, String matchingId, String removingId, String focusedId, Object event, String busyId, Object focusedDraft, String deleteConfirmId, String hiddenId, List pendingOrder, Object error, Object message, boolean orderSaving, int mask) {
        return new LibraryUiState((mask & 1) != 0 ? s.state : state,
                (mask & 2) != 0 ? s.libraries : libraries,
                (mask & 4) != 0 ? s.loading : loading,
                (mask & 8) != 0 ? s.connection : connection,
                (mask & 16) != 0 ? s.itemsById : itemsById,
                (mask & 32) != 0 ? s.itemEntries : itemEntries,
                (mask & 64) != 0 ? s.scanningId : scanningId,
                (mask & 128) != 0 ? s.matchingId : matchingId,
                (mask & 256) != 0 ? s.removingId : removingId,
                (mask & 512) != 0 ? s.focusedId : focusedId,
                (mask & 1024) != 0 ? s.event : event,
                (mask & 2048) != 0 ? s.busyId : busyId,
                (mask & 4096) != 0 ? s.focusedDraft : focusedDraft,
                (mask & 8192) != 0 ? s.deleteConfirmId : deleteConfirmId,
                (mask & 16384) != 0 ? s.hiddenId : hiddenId,
                (mask & 32768) != 0 ? s.pendingOrder : pendingOrder,
                (mask & 65536) != 0 ? s.error : error,
                (mask & 131072) != 0 ? s.message : message,
                (mask & 262144) != 0 ? s.orderSaving : orderSaving);
    }

    public final List getItems() {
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
        return java.util.Objects.equals(state, o.state)
                && java.util.Objects.equals(libraries, o.libraries)
                && loading == o.loading
                && java.util.Objects.equals(connection, o.connection)
                && java.util.Objects.equals(itemsById, o.itemsById)
                && java.util.Objects.equals(itemEntries, o.itemEntries)
                && java.util.Objects.equals(scanningId, o.scanningId)
                && java.util.Objects.equals(matchingId, o.matchingId)
                && java.util.Objects.equals(removingId, o.removingId)
                && java.util.Objects.equals(focusedId, o.focusedId)
                && java.util.Objects.equals(event, o.event)
                && java.util.Objects.equals(busyId, o.busyId)
                && java.util.Objects.equals(focusedDraft, o.focusedDraft)
                && java.util.Objects.equals(deleteConfirmId, o.deleteConfirmId)
                && java.util.Objects.equals(hiddenId, o.hiddenId)
                && java.util.Objects.equals(pendingOrder, o.pendingOrder)
                && java.util.Objects.equals(error, o.error)
                && java.util.Objects.equals(message, o.message)
                && orderSaving == o.orderSaving;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, libraries, loading, connection, itemsById, itemEntries, scanningId, matchingId, removingId, focusedId, event, busyId, focusedDraft, deleteConfirmId, hiddenId, pendingOrder, error, message, orderSaving);
    }
}
