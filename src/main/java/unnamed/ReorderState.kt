package unnamed

import androidx.compose.foundation.lazy.LazyListState

// Displayed key order of a reorderable list, the drag in progress and the last move made.
data class ReorderState(val displayedKeys: List<Any?>, val drag: ReorderDrag?, val lastChange: OrderChange?) {
    val pending: ReorderDrag?
        get() = drag

    val mapping: OrderChange?
        get() = lastChange
}

// The dragged item: its key, current index, offset from its slot and pointer position.
data class ReorderDrag(val key: Any?, val index: Int, val offset: Float, val position: Float)

// A move of keys: the order before and after it.
data class OrderChange(val from: List<Any?>, val to: List<Any?>)

// The index an item was moved to, and its key.
data class DragSnapshot(val toIndex: Int, val key: Any?)

// The state after a move request, and the move made (null when nothing moved).
data class MoveResult(val state: ReorderState, val move: DragSnapshot?)

// A visible item's offset, size and key.
data class ItemBounds(val offset: Int, val size: Int, val key: Any?)

// The same reorderable list state under the names rememberMappedItems uses.
typealias MappedItemsState = ReorderableState
typealias MappedItemsSnapshot = ReorderState
typealias ListStateRef = LazyListState

var ReorderableState.keySelector: (Any?) -> Any?
    get() = keyMapper
    set(value) {
        keyMapper = value
    }

var ReorderableState.onChange: (Any?, Any?) -> Any?
    get() = moveCallback
    set(value) {
        moveCallback = value
    }

var ReorderableState.minDistancePx: Float
    get() = autoScrollThreshold
    set(value) {
        autoScrollThreshold = value
    }

var ReorderableState.maxDistancePx: Float
    get() = autoScrollSpeed
    set(value) {
        autoScrollSpeed = value
    }

var ReorderableState.spacingPx: Float
    get() = extraOffset
    set(value) {
        extraOffset = value
    }

fun ReorderableState.snapshot(): ReorderState = reorderState

fun ReorderableState.updateSnapshot(snapshot: ReorderState) {
    reorderState = snapshot
}

fun ReorderableState.refresh() = syncItems()

fun ReorderableState.currentKey(): Any? = getDraggedKey()
