package unnamed

// Displayed key order of a reorderable list, the drag in progress and the last move made.
data class ReorderState(val displayedKeys: List<Any>, val drag: ReorderDrag?, val lastChange: OrderChange?)

// The dragged item: its key, current index, offset from its slot and pointer position.
data class ReorderDrag(val key: Any, val index: Int, val offset: Float, val position: Float)

// A move of keys: the order before and after it.
data class OrderChange(val previousKeys: List<Any>, val keys: List<Any>)

// The index an item was moved to, and its key.
data class DragSnapshot(val toIndex: Int, val key: Any)

// The state after a move request, and the move made (null when nothing moved).
data class MoveResult(val state: ReorderState, val move: DragSnapshot?)

// A visible item's offset, size and key.
data class ItemBounds(val offset: Int, val size: Int, val key: Any)
