package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

/**
 * Applies an incoming value to {@link #target}; {@link #mode} selects how the value is applied.
 */
public final class ValueUpdater implements Action {
	public final byte mode;
	
	public final MutableState target;
	
	public ValueUpdater(final MutableState target, final byte mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override public final Object invoke(final Object $) {
		switch (mode) {
			case 0: {	target.setValue(	!(Boolean) target.getValue()	);	return Done.INSTANCE;	}
			// Switching on makes the role Title; switching off clears it only when it is currently
			// Title, so another role survives.
			case 1: {	target.setValue(	((Toggle) $).isOn()	? TextRole.Title : (TextRole) target.getValue() == TextRole.Title ? null : (TextRole) target.getValue()	);	return Done.INSTANCE;	}
			case 2: {	target.setValue(	((Toggle) $).isOn()	? TextRole.Body : (TextRole) target.getValue() == TextRole.Body ? null : (TextRole) target.getValue()	);	return Done.INSTANCE;	}
			case 3: {	target.setValue(	(Item) $	);	return Done.INSTANCE;	}
			case 4: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 5: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 6: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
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
			case 8: {	target.setValue(	null	);	return Done.INSTANCE;	}
			// This is the only mode whose result is not Done.
			case 9: {	return	((Number) ((Action) target.getValue()).invoke((Float) $)).floatValue();	}
			case 10: {	target.setValue(	(String) $	);	return Done.INSTANCE;	}
			case 11: {	target.setValue(	(String) $	);	return Done.INSTANCE;	}
			case 12: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
			case 13: {	target.setValue(	((Toggle) $).isOn()	);	return Done.INSTANCE;	}
			case 14: {	((Action) target.getValue()).invoke(	(KeyEvent2) $	);	return Done.INSTANCE;	}
			case 15: {	target.setValue(	(Item) $	);	return Done.INSTANCE;	}
			// Any unlisted mode, including negative ones, stores the input as a Boolean.
			default: {	target.setValue(	(Boolean) $	);	return Done.INSTANCE;	}
		}
		
	}
	
}
