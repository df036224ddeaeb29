/*
 * Holds one immutable snapshot of the library screen, and copy derives a new snapshot from an old
 * one by replacing only the arguments that are non-null. Equality and hashing cover all five
 * fields.
 */
package unnamed;

import java.util.Objects;

// The library screen's state: its items and status, the shown range, the filters and the selection.
public final class LibraryState {
    public final Object status;
    public final Object items;
    public final RangeState range;
    public final FilterState filters;
    public final SelectionState selection;

    public LibraryState(Object status, Object items, RangeState range, FilterState filters, SelectionState selection) {
        this.status = status;
        this.items = items;
        this.range = range;
        this.filters = filters;
        this.selection = selection;
    }

    // Null arguments keep the old value.
    public static LibraryState copy(LibraryState s, Object status, Object items, RangeState range, FilterState filters,
            SelectionState selection, int mask) {
        // Because null means keep, copy cannot clear a field back to null, and the mask argument
        // plays no part in the result. Passing all nulls gives a state equal to s.
        return new LibraryState(status != null ? status : s.status, items != null ? items : s.items,
                range != null ? range : s.range, filters != null ? filters : s.filters,
                selection != null ? selection : s.selection);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryState)) {
            return false;
        }
        LibraryState o = (LibraryState) other;
        return Objects.equals(status, o.status) && Objects.equals(items, o.items) && Objects.equals(range, o.range)
                && Objects.equals(filters, o.filters) && Objects.equals(selection, o.selection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, items, range, filters, selection);
    }

    @Override
    public String toString() {
        // items is left out of the text, so two states with different items can print the same
        // while equals tells them apart.
        return "LibraryState(status=" + status + ", range=" + range + ", filters=" + filters + ", selection=" + selection + ")";
    }
}
