/*
 * Keeps a lazy list's display order during drag-to-reorder and keyed moves. Keys live in a
 * Compose-observable ReorderState, and orderedItems mirrors them as items. onDrag moves the drag,
 * swaps the dragged key past any visible items whose centers it crosses, and then calls syncItems.
 * While a drag exists, autoScroll runs once per frame, scrolls near the viewport edges, adds the
 * scrolled distance to the drag offset and calls onDrag(0). moveItem reorders by key only when no
 * drag is active and reports the change to moveCallback. Every change to displayedKeys must be
 * followed by syncItems.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class ReorderableState(
    val lazyListState: LazyListState,
    items: List<Any?>,
    enabled: Boolean,
    keyMapper: (Any?) -> Any?,
    moveCallback: (Any?, Any?) -> Any?,
    autoScrollThreshold: Float,
    autoScrollSpeed: Float,
    extraOffset: Float,
) {
    /**
     * These are plain vars rather than snapshot state, so changing them does not by itself trigger
     * recomposition.
     */
    var keyMapper = keyMapper
    var moveCallback = moveCallback
    var autoScrollThreshold = autoScrollThreshold
    var autoScrollSpeed = autoScrollSpeed
    var extraOffset = extraOffset
    var items = items
    var enabled = enabled
    /**
     * The initial keys come from items through keyMapper, with no drag and no last change; later
     * writes replace the whole value through copy.
     */
    var reorderState by mutableStateOf(ReorderState(items.map(keyMapper), null, null))
    var orderedItems by mutableStateOf(items)
        private set

    /**
     * Loops once per frame until the coroutine is cancelled or the drag ends.
     */
    suspend fun autoScroll() {
        // Zero means there is no previous frame, so the first frame in an edge zone only records
        // the time.
        var lastFrameNanos = 0L
        while (coroutineContext.isActive && reorderState.drag != null) {
            val frameNanos = withFrameNanos { it }
            val drag = reorderState.drag
            if (drag != null) {
                val layoutInfo = lazyListState.layoutInfo
                val position = drag.position
                // Example: with viewport start 0, threshold 100 and position 40, start is 100, the
                // ratio is (100-40)/100 = 0.6, and speed is -0.6 times autoScrollSpeed.
                val start = layoutInfo.viewportStartOffset + autoScrollThreshold
                // Scroll faster the deeper the dragged item is inside the edge zone.
                val speed = if (position < start) {
                    ((start - position) / autoScrollThreshold).coerceIn(0.0f, 1.0f) * -autoScrollSpeed
                } else {
                    val end = layoutInfo.viewportEndOffset - autoScrollThreshold
                    if (position > end) {
                        ((position - end) / autoScrollThreshold).coerceIn(0.0f, 1.0f) * autoScrollSpeed
                    } else {
                        0.0f
                    }
                }
                // The scroll distance is elapsed seconds times speed; for example, 16 ms at speed
                // -500 gives -8 pixels.
                if (lastFrameNanos != 0L && speed != 0.0f) {
                    val consumed = lazyListState.scrollBy((frameNanos - lastFrameNanos) / 1E9f * speed)
                    lastFrameNanos = frameNanos
                    val current = reorderState
                    val currentDrag = current.drag
                    reorderState = if (currentDrag != null) {
                        // Adding the consumed distance to offset keeps the item under the pointer
                        // while the list moves; position is left unchanged.
                        current.copy(drag = currentDrag.copy(offset = currentDrag.offset + consumed))
                    } else {
                        current
                    }
                    onDrag(0.0f)
                } else {
                    // This branch also runs when speed is zero, so a later scroll measures time
                    // from the latest frame and not from an earlier one.
                    lastFrameNanos = frameNanos
                }
            }
        }
    }

    /**
     * delta moves both offset, which is added to the item's layout slot, and position, which is
     * compared with the viewport edges; a delta of zero only re-checks for swaps.
     */
    fun onDrag(delta: Float) {
        if (reorderState.drag != null) {
            val current = reorderState
            val currentDrag = current.drag
            reorderState = if (currentDrag != null) {
                current.copy(
                    drag = currentDrag.copy(
                        offset = currentDrag.offset + delta,
                        position = currentDrag.position + delta,
                    ),
                )
            } else {
                current
            }
            val drag = reorderState.drag
            if (drag != null) {
                val draggedKey = drag.key
                // If the dragged item is no longer visible, the method returns with only the
                // offset change applied.
                val draggedItem = lazyListState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.key == draggedKey } ?: return
                val draggedSize = draggedItem.size
                // Example: size 60, layout offset 200 and drag offset 50 give a center of 30 + 250
                // = 280.
                val draggedCenter = draggedSize / 2.0f + (draggedItem.offset + drag.offset)
                val keys = reorderState.displayedKeys
                val bounds = lazyListState.layoutInfo.visibleItemsInfo
                    .map { ItemBounds(it.offset, it.size, it.key) }
                val draggedIndex = keys.indexOf(draggedKey)
                // Find the furthest visible item whose center the dragged item has passed.
                val targetKey = if (draggedIndex >= 0) {
                    val draggedBounds = bounds.firstOrNull { it.key == draggedKey }
                    if (draggedBounds != null) {
                        val boundsCenter = draggedBounds.size / 2.0f + draggedBounds.offset
                        // Visible items whose keys are missing from displayedKeys are dropped.
                        val indexed = bounds.mapNotNull { item ->
                            val index = keys.indexOfFirst { it == item.key }
                            if (index < 0) null else Pair(index, item)
                        }
                        // The direction comes from comparing with the center of the dragged item's
                        // own slot; moving down picks the highest index passed, and moving up
                        // picks the lowest.
                        val target = if (draggedCenter > boundsCenter) {
                            indexed.filter { (index, item) ->
                                index > draggedIndex && draggedCenter > item.size / 2.0f + item.offset
                            }.maxByOrNull { it.first }
                        } else {
                            indexed.filter { (index, item) ->
                                index < draggedIndex && draggedCenter < item.size / 2.0f + item.offset
                            }.minByOrNull { it.first }
                        }
                        if (target != null) keys[target.first] else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                // If no item was crossed, nothing is reordered and syncItems is not called.
                if (targetKey == null) return
                val targetItem = lazyListState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.key == targetKey } ?: return
                val targetIndex = reorderState.displayedKeys.indexOf(targetKey)
                // Moving down aligns the dragged item's bottom with the target's bottom, and
                // moving up aligns their tops; for example, a target at offset 300 with size 80
                // and a dragged size of 60 gives 320.
                val newOffset = if (targetIndex > drag.index) {
                    targetItem.offset + targetItem.size - draggedSize
                } else {
                    targetItem.offset
                }
                var updated = reorderState
                // The slot jumps by this shift, so adding it to the drag offset keeps the drawn
                // item in place; going from 200 to 320, the shift is -120.
                val shift = (draggedItem.offset - newOffset).toFloat()
                val updatedKeys = updated.displayedKeys
                val updatedDrag = updated.drag
                if (updatedDrag != null) {
                    val fromIndex = updatedDrag.index
                    val toIndex = updatedKeys.indexOf(targetKey)
                    // removeAt uses the drag's stored index, so that index must stay in step with
                    // the key's place in displayedKeys.
                    if (toIndex >= 0 && toIndex != fromIndex) {
                        val reordered = ArrayList(updatedKeys)
                        // Removing and then inserting moves one key; for example, moving index 0
                        // to 2 in [a,b,c] gives [b,c,a].
                        reordered.add(toIndex, reordered.removeAt(fromIndex))
                        updated = updated.copy(
                            displayedKeys = reordered,
                            drag = updatedDrag.copy(index = toIndex, offset = updatedDrag.offset + shift),
                        )
                    }
                }
                reorderState = updated
                syncItems()
                return
            }
        }
    }

    fun getDraggedKey(): Any? = reorderState.drag?.key

    fun indexOfItem(key: Any): Int = reorderState.displayedKeys.indexOf(key)

    /**
     * Refuses when disabled or when a different key is being dragged; it returns true only when
     * the order changed and moveCallback ran.
     */
    fun moveItem(index: Int, key: Any): Boolean {
        if (enabled && (getDraggedKey() == null || getDraggedKey() == key)) {
            val current = reorderState
            val keys = current.displayedKeys
            // Any active drag, even of this same key, blocks the move.
            val result = if (current.drag != null) {
                MoveResult(current, null)
            } else {
                val fromIndex = keys.indexOf(key)
                // Out-of-range indices are clamped, so 10 in a 4-key list becomes 3; with no keys,
                // coerceIn(0, -1) throws.
                val toIndex = index.coerceIn(0, keys.size - 1)
                if (fromIndex >= 0 && fromIndex != toIndex) {
                    val reordered = ArrayList(keys)
                    reordered.add(toIndex, reordered.removeAt(fromIndex))
                    MoveResult(
                        current.copy(displayedKeys = reordered, lastChange = OrderChange(keys, reordered)),
                        DragSnapshot(toIndex, key),
                    )
                } else {
                    MoveResult(current, null)
                }
            }
            val move = result.move ?: return false
            reorderState = result.state
            syncItems()
            // The callback runs after orderedItems already reflects the new order.
            moveCallback(move.toIndex, move.key)
            return true
        }
        return false
    }

    fun syncItems() {
        // When keys repeat, associateBy keeps the last item for each key.
        val itemsByKey = items.associateBy(keyMapper)
        // Keys without a matching item are skipped; for example, three items with one unmatched
        // key yield two entries, which triggers the fallback below.
        val ordered = reorderState.displayedKeys.mapNotNull { itemsByKey[it] }
        // Fall back to the original order while keys and items disagree.
        orderedItems = if (ordered.size != items.size) items else ordered
    }
}
