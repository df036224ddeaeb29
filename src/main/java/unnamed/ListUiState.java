/*
 * Holds one immutable snapshot of a list screen: its status, pending action, items, selection,
 * query and open dialog. copyWith derives the next snapshot by replacing only the non-null
 * arguments. equals, hashCode and toString all cover the six fields.
 */
package unnamed;

// ListUiState: UI state/event holding its fields (equal by value).
public final class ListUiState {
    public final Object status;
    public final Object actionState;
    public final Object items;
    public final Object selection;
    public final Object query;
    public final Object dialog;

    public ListUiState(Object status, Object actionState, Object items, Object selection, Object query, Object dialog) {
        this.status = status;
        this.actionState = actionState;
        this.items = items;
        this.selection = selection;
        this.query = query;
        this.dialog = dialog;
    }

    // Null arguments keep the old value.
    public static ListUiState copyWith(ListUiState s, Object status, Object actionState, Object items, Object selection,
            Object query, Object dialog, int mask) {
        // Since null means keep, copyWith can never reset a field to null, and the mask argument
        // does not affect the result. Calling copyWith(s, null, null, null, null, null, null, 0)
        // returns a new object equal to s.
        return new ListUiState(status != null ? status : s.status, actionState != null ? actionState : s.actionState,
                items != null ? items : s.items, selection != null ? selection : s.selection,
                query != null ? query : s.query, dialog != null ? dialog : s.dialog);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListUiState)) {
            return false;
        }
        ListUiState o = (ListUiState) other;
        // Objects.equals treats two null fields as equal, so two states whose fields are all null
        // compare equal.
        return java.util.Objects.equals(status, o.status) && java.util.Objects.equals(actionState, o.actionState) && java.util.Objects.equals(items, o.items) && java.util.Objects.equals(selection, o.selection) && java.util.Objects.equals(query, o.query) && java.util.Objects.equals(dialog, o.dialog);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal states always get the same hash.
        return java.util.Objects.hash(status, actionState, items, selection, query, dialog);
    }

    @Override
    public String toString() {
        return "ListUiState(status=" + status + ", actionState=" + actionState + ", items=" + items + ", selection=" + selection + ", query=" + query + ", dialog=" + dialog + ")";
    }
}
