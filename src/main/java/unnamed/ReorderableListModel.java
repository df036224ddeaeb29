/*
 * Immutable value holder for a list of displayed keys, an optional drag Selection and optional
 * pending Annotations. It provides field-wise equality, hashing and a string form.
 */
package unnamed;

import java.util.List;

public final class ReorderableListModel {
    public final List displayedKeys;
    public final Selection drag;
    public final Annotations pendingReorder;

    public ReorderableListModel(List list, Selection selection, Annotations annotations) {
        this.displayedKeys = list;
        this.drag = selection;
        this.pendingReorder = annotations;
    }

    /**
     * Each set mask bit keeps the existing field instead of the argument: 1 for keys, 2 for drag,
     * 4 for pendingReorder. Example: mask 5 keeps the keys and pendingReorder and takes the new
     * dragState.
     */
    public static ReorderableListModel copy$default(ReorderableListModel reorderableListModel, List displayedKeys, Selection dragState, Annotations pendingReorder, int mask) {
        if ((mask & 1) != 0) {
            displayedKeys = reorderableListModel.displayedKeys;
        }
        if ((mask & 2) != 0) {
            dragState = reorderableListModel.drag;
        }
        if ((mask & 4) != 0) {
            pendingReorder = reorderableListModel.pendingReorder;
        }
        return new ReorderableListModel(displayedKeys, dragState, pendingReorder);
    }

    @Override
    public final boolean equals(Object lhs) {
        if (this == lhs) {
            return true;
        }
        if (!(lhs instanceof ReorderableListModel)) {
            return false;
        }
        ReorderableListModel other = (ReorderableListModel) lhs;
        return Objects2.equal(this.displayedKeys, other.displayedKeys) && Objects2.equal(this.drag, other.drag) && Objects2.equal(this.pendingReorder, other.pendingReorder);
    }

    @Override
    public final int hashCode() {
        // displayedKeys is hashed directly, so it must be non-null, while a null drag or
        // pendingReorder counts as 0. The result is (keys*31 + drag)*31 + pending in int
        // arithmetic, which may wrap.
        int hashCode = this.displayedKeys.hashCode() * 31;
        Selection selection = this.drag;
        int combined = (hashCode + (selection == null ? 0 : selection.hashCode())) * 31;
        Annotations annotations = this.pendingReorder;
        return combined + (annotations != null ? annotations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ReorderableListModel(displayedKeys=" + this.displayedKeys + ", drag=" + this.drag + ", pendingReorder=" + this.pendingReorder + ")";
    }
}
