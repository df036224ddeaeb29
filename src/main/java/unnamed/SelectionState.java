/*
 * Holds a screen's selected names plus the all flag. The copy helpers build a new state with a
 * different name set and keep the same flag.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

// A list screen's selection: the selected names, and whether selecting is on.
public final class SelectionState {
    public final Set names;
    /**
     * Selection is assigned the very same Set object as names. Both fields therefore always point
     * at one object, and a change made through either one shows in the other.
     */
    public final Set selection;
    public final boolean all;

    public SelectionState(Set names, boolean all) {
        this.names = names;
        this.selection = names;
        this.all = all;
    }

    public static SelectionState copy(SelectionState s, Set names) {
        return new SelectionState(names, s.all);
    }

    public static SelectionState copyOf(SelectionState s, Set names) {
        return copy(s, names);
    }

    // Only the selection is given; the other arguments are unused.
    public static SelectionState copy$default(SelectionState s, Object a, Object selection, Object c, Object d, boolean e, int mask) {
        // A null selection returns this state unchanged. Any other Collection that is not a Set is
        // copied into a LinkedHashSet, which keeps first-seen order: for example, the List [a, b,
        // a] becomes {a, b}.
        if (selection == null) {
            return s;
        }
        return new SelectionState(selection instanceof Set ? (Set) selection : new LinkedHashSet((Collection) selection), s.all);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionState)) {
            return false;
        }
        SelectionState o = (SelectionState) other;
        return Objects.equals(names, o.names) && all == o.all;
    }

    @Override
    public int hashCode() {
        return Objects.hash(names, all);
    }

    @Override
    public String toString() {
        return "SelectionState(names=" + names + ", all=" + all + ")";
    }
}
