/*
 * Holds a refresh screen's status, items, count, query and error as one immutable value. copyWith
 * builds the next state from an old one plus the parts that changed. equals, hashCode and toString
 * all cover the same five fields.
 */
package unnamed;

// RefreshUiState: UI state/event holding its fields (equal by value).
public final class RefreshUiState {
    public final Object status;
    public final Object items;
    public final int count;
    public final Object query;
    public final Object error;

    public RefreshUiState(Object status, Object items, int count, Object query, Object error) {
        this.status = status;
        this.items = items;
        this.count = count;
        this.query = query;
        this.error = error;
    }

    // Null arguments keep the old value; count is taken where mask bit 2 is clear.
    public static RefreshUiState copyWith(RefreshUiState s, Object status, Object items, int count, Object query,
            Object error, int mask) {
        // Because null means keep, copyWith can never set a field back to null. Example:
        // copyWith(s, null, list, 9, null, null, 0) takes the new list and count 9 and keeps the
        // rest; with mask 4 the 9 is ignored and s.count stays.
        return new RefreshUiState(status != null ? status : s.status, items != null ? items : s.items,
                (mask & 4) == 0 ? count : s.count, query != null ? query : s.query, error != null ? error : s.error);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshUiState)) {
            return false;
        }
        RefreshUiState o = (RefreshUiState) other;
        // count is boxed for Objects.equals, which still compares the int values.
        return java.util.Objects.equals(status, o.status) && java.util.Objects.equals(items, o.items) && java.util.Objects.equals(count, o.count) && java.util.Objects.equals(query, o.query) && java.util.Objects.equals(error, o.error);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(status, items, count, query, error);
    }

    @Override
    public String toString() {
        return "RefreshUiState(status=" + status + ", items=" + items + ", count=" + count + ", query=" + query + ", error=" + error + ")";
    }
}
