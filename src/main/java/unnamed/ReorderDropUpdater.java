package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

/**
 * ValueUpdater's mode 7, moved out unchanged: a reorderable list's drop (the drag's list committed as the new
 * snapshot, then a scroll to the moved item) over the tree's reorder model (ReorderSnapshot, DragInfo, DropResult,
 * ListChange), which is not in the tree: the written ReorderableState, whose drag holds a key and an offset rather
 * than the list and its from/to indices, finishes its drops itself.
 */
public final class ReorderDropUpdater implements Action {
	public final byte mode;
	
	public final MutableState target;
	
	public ReorderDropUpdater(final MutableState target, final byte mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override public final Object invoke(final Object $) {
		switch (mode) {
			case 7: {
				// Finish a pending drag: commit the reordered list and scroll to the moved item
				ReorderableState state = (ReorderableState) target.getValue();
				ReorderSnapshot snapshot = state.getSnapshot();
				DragInfo drag = snapshot.drag;
				DropResult result;
				if (drag == null) {
					result = new DropResult(snapshot, null);
				} else {
					int toIndex = drag.toIndex;
					int fromIndex = drag.fromIndex;
					List items = drag.items;
					// Dropping at the starting index commits the drag's list with no change record
					// and no scroll.
					if (toIndex == fromIndex) {
						result = new DropResult(new ReorderSnapshot(items, null, null), null);
					} else {
						// A real move records the change from the snapshot's list to the drag's
						// list, then scrolls to the target index.
						result = new DropResult(ReorderSnapshot.copy(snapshot, null, null, new ListChange(items, snapshot.items), 1), new ItemMove(toIndex, drag.key));
					}
				}
				state.setSnapshot(result.snapshot);
				// The snapshot must be stored before refresh so refresh sees the committed list.
				state.refresh();
				ItemMove move = result.move;
				if (move != null) {
					state.listState.scrollToItem(move.index, move.key);
				}
				return Done.INSTANCE;
			}
			default: {	return Done.INSTANCE;	}
		}
	}
}
