/*
 * Keeps a layout node's modifier nodes in a doubly linked list that runs from head down to the
 * inner coordinator's tail node, with a head sentinel above it, and brings that list in line with
 * a new list of modifier elements. structuralUpdate diffs the old and new element vectors from an
 * offset onward, then removes, creates or updates nodes in one walk and refreshes each node's
 * aggregate kind mask. Nodes for which LayoutModifiers finds a layout holder get their own
 * LayoutModifierCoordinator; the rest share the nearest coordinator toward the tail. Nodes
 * inserted or updated without attaching keep isSensitive or isUpdated set until dispatchUpdates
 * handles them.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.ModifierNodeElement
import java.util.HashSet

// The Compose layout node's modifier chain (kind 0 of the R8-merged NodeChain), moved out unchanged.
class LayoutNodeChain {
    /**
     * Only kind 0 gets the bracketed node list in toString.
     */
    val kind: Byte
    val owner: Any?
    val headSentinel: Any?
    val innerCoordinator: Any?
    var lastCoordinator: Any?
    val root: Any?
    var head: Any?
    var elements: Any?
    var diffState: Any? = null

    /**
     * Starts with an empty chain: head and root are both the inner coordinator's tail node,
     * lastCoordinator is the inner coordinator, and the sentinel's aggregate mask has every bit
     * set.
     */
    constructor(host: LayoutNode) {
        this.kind = 0
        this.owner = host
        val sentinel = HeadNode()
        sentinel.aggregateKindMask = -1
        this.headSentinel = sentinel
        val initialCoordinator = InnerNodeCoordinator(host)
        this.innerCoordinator = initialCoordinator
        this.lastCoordinator = initialCoordinator
        this.root = initialCoordinator.tail
        this.head = this.root
        this.elements = MutableVector<Any>()
    }

    /**
     * True when any bit of mask is set in head's aggregate kind mask, which structuralUpdate makes
     * the OR of the kinds of that node and every node below it.
     */
    fun hasKind(mask: Int): Boolean {
        return ((this.head as ModifierNode).aggregateKindMask and mask) != 0
    }

    /**
     * Hands coordinator to the ancestors of node, walking toward the head. A node with kind bit 2
     * has its own coordinator, so the walk stops there. Reaching the sentinel instead makes
     * coordinator the outermost one: it is linked to the parent layout's inner coordinator (null
     * at the root) and stored as lastCoordinator.
     */
    fun propagateCoordinator(node: ModifierNode, coordinator: NodeCoordinator) {
        var current = node.parent
        while (current != null) {
            if (current === this.headSentinel) {
                val parentLayout = (this.owner as LayoutNode).parent
                coordinator.next = if (parentLayout != null) parentLayout.nodes.innerCoordinator as InnerNodeCoordinator else null
                this.lastCoordinator = coordinator
                return
            }
            if ((current.kindMask and 2) != 0) {
                break
            }
            current.attach(coordinator)
            current = current.parent
        }
    }

    /**
     * Walks from head by child and runs each node's attach. A node still marked sensitive from
     * create must be attached by then and is auto-invalidated. An updated node is marked for
     * invalidation. Both flags are then cleared so a later pass does not repeat the work.
     */
    fun dispatchUpdates() {
        var node = this.head as ModifierNode?
        while (node != null) {
            node.runAttach()
            if (node.isSensitive) {
                if (!node.isAttached) {
                    Log.fail("autoInvalidateInsertedNode called on unattached node")
                }
                ModifierNodes.autoInvalidate(node, -1, 1)
            }
            if (node.isUpdated) {
                ModifierNodes.markForInvalidation(node)
            }
            node.isSensitive = false
            node.isUpdated = false
            node = node.child
        }
    }

    /**
     * Reconciles the nodes below node with the elements from offset onward. before holds the
     * current elements, after holds the new ones, and node is the node just above the first
     * element being diffed. With shouldAttach the inserted nodes are attached and invalidated at
     * once; otherwise they are left sensitive for dispatchUpdates.
     */
    fun structuralUpdate(offset: Int, before: MutableVector<*>, after: MutableVector<*>, node: ModifierNode, shouldAttach: Boolean) {
        // The DiffCallback kept in diffState is reused. diffState is cleared while the diff runs
        // and put back at the end, so a call made in the meantime builds its own callback.
        var callback = this.diffState as DiffCallback?
        if (callback == null) {
            callback = DiffCallback(0)
            callback.chain = this
            callback.node = node
            callback.offset = offset
            callback.before = before
            callback.after = after
            callback.shouldAttach = shouldAttach
            this.diffState = callback
        } else {
            callback.node = node
            callback.offset = offset
            callback.before = before
            callback.after = after
            callback.shouldAttach = shouldAttach
        }
        val chain = callback.chain as LayoutNodeChain
        this.diffState = null
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // half bounds the number of search steps. For 3 old and 4 new elements it is 4, so
        // diagonals holds 12 ints (triples), ranges holds 16 (quadruples), and each k array has 9
        // slots covering k from -4 to 4 at index k + 4.
        val half = (oldSize + newSize + 1) / 2
        val diagonals = IntStack(half * 3)
        val ranges = IntStack(half * 4)
        ranges.pushRange(0, oldSize, 0, newSize)
        val width = half * 2 + 1
        val forward = IntArray(width)
        val backward = IntArray(width)
        val snake = IntArray(5)
        // Myers diff: split each pending range at the middle snake and record the matching diagonals
        while (true) {
            // Each range is popped as oldStart, oldEnd, newStart, newEnd, the order pushRange
            // writes them; a range empty on either side yields no diagonal and is dropped.
            var top = ranges.size
            if (top == 0) {
                break
            }
            val values = ranges.values
            ranges.size = top - 1
            val newEnd = values[top - 1]
            ranges.size = top - 2
            val newStart = values[top - 2]
            ranges.size = top - 3
            val oldEnd = values[top - 3]
            top -= 4
            ranges.size = top
            val oldStart = values[top]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            if (oldLength >= 1 && newLength >= 1) {
                val maxSteps = (oldLength + newLength + 1) / 2
                val mid = width / 2
                val first = mid + 1
                // forward[mid + k] is the furthest x reached on diagonal k, where k is the old
                // offset minus the new offset, searching from the range's top-left; backward holds
                // the smallest x reached from its bottom-right. Both are seeded in the slot for k
                // = 1 for step 0.
                forward[first] = oldStart
                backward[first] = oldEnd
                var step = 0
                search@ while (step < maxSteps) {
                    val delta = oldLength - newLength
                    val distance = Math.abs(delta)
                    val lowest = -step
                    // An odd size difference can only meet on a forward pass and an even one only
                    // on a backward pass, so each pass checks for overlap only in its own case.
                    val checkInForward = (distance and 1) == 1
                    var found = false
                    var k = lowest
                    while (k <= step) {
                        var x: Int
                        val startX: Int
                        // Continues from whichever neighbouring diagonal reached further, stepping
                        // right (one removal) or down (one insertion), then follows equal items
                        // along the diagonal.
                        if (k != lowest && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                            startX = forward[k - 1 + mid]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + mid]
                            x = startX
                        }
                        var y = x - oldStart + newStart - k
                        val startY = y - (if (step != 0 && x == startX) 1 else 0)
                        while (x < oldEnd && y < newEnd && callback.areItemsTheSame(x, y)) {
                            x++
                            y++
                        }
                        forward[mid + k] = x
                        if (checkInForward) {
                            val backwardK = delta - k
                            // When the backward path on the matching diagonal has reached x or
                            // less, the two paths overlap and this stretch is the middle snake. It
                            // is stored as start x, start y, end x, end y and 0 for forward.
                            if (backwardK >= lowest + 1 && backwardK <= step - 1 && backward[mid + backwardK] <= x) {
                                snake[0] = startX
                                snake[1] = startY
                                snake[2] = x
                                snake[3] = y
                                snake[4] = 0
                                found = true
                                break
                            }
                        }
                        k += 2
                    }
                    if (!found) {
                        val checkInBackward = (delta and 1) == 0
                        var backK = lowest
                        while (backK <= step) {
                            var x: Int
                            val startX: Int
                            // Mirrors the forward pass from the bottom-right corner, stepping left
                            // or up and following equal items backwards; an overlap stores the
                            // snake with 1 for reverse.
                            if (backK != lowest && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                startX = backward[backK - 1 + mid]
                                x = startX - 1
                            } else {
                                startX = backward[backK + 1 + mid]
                                x = startX
                            }
                            var y = newEnd - (oldEnd - x - backK)
                            val startY = y + (if (step != 0 && x == startX) 1 else 0)
                            while (x > oldStart && y > newStart && callback.areItemsTheSame(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[mid + backK] = x
                            if (checkInBackward) {
                                val forwardK = delta - backK
                                if (forwardK >= lowest && forwardK <= step && forward[mid + forwardK] >= x) {
                                    snake[0] = x
                                    snake[1] = y
                                    snake[2] = startX
                                    snake[3] = startY
                                    snake[4] = 1
                                    found = true
                                    break
                                }
                            }
                            backK += 2
                        }
                        if (!found) {
                            step++
                            continue@search
                        }
                    }
                    // A snake with a matched run is recorded as a diagonal. When its x and y spans
                    // differ, it includes one insertion or removal. For a forward snake that step
                    // comes first, so the start moves one along y for an insertion or one along x
                    // for a removal. For a reverse snake the step comes last, so only the length
                    // is trimmed.
                    if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                        var diagonalX = snake[0]
                        var diagonalY = snake[1]
                        val yLength = snake[3] - diagonalY
                        var length = snake[2] - diagonalX
                        if (yLength != length) {
                            length = Math.min(length, yLength)
                            val reverse = snake[4]
                            val reverseFlag = if (reverse != 0) 1 else 0
                            val endY = snake[3]
                            val startY = snake[1]
                            val endX = snake[2]
                            val startX = snake[0]
                            val addition = if (endY - startY > endX - startX) 1 else 0
                            diagonalY += ((addition xor 1) or (if (reverse != 0) 1 else 0)) xor 1
                            diagonalX += (addition or reverseFlag) xor 1
                        }
                        diagonals.pushDiagonal(diagonalX, diagonalY, length)
                    }
                    // The parts before and after the snake are diffed in turn; the search for this
                    // range stops once one snake is found.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break@search
                }
            }
        }
        val diagonalsSize = diagonals.size
        if (diagonalsSize % 3 != 0) {
            Log.fail("Array size not a multiple of 3")
        }
        // The triples are sorted before the walk, which takes each one as the next matched stretch
        // after the previous one.
        if (diagonalsSize > 3) {
            diagonals.sortDiagonals(0, diagonalsSize - 3)
        }
        // A zero-length triple at (oldSize, newSize) makes the walk handle the removals and
        // insertions after the last match.
        diagonals.pushDiagonal(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        while (index < diagonals.size) {
            val values = diagonals.values
            val diagonalX = values[index]
            var length = values[index + 2]
            // Each triple reads back as end x, end y and length. Old items before its start are
            // removed, new items before its start are inserted, then its length is matched. For
            // old [A, B, C] and new [A, C, D], the stretch ending at (1, 1) matches A, the one
            // ending at (3, 2) removes B and matches C, and the closing (3, 3, 0) inserts D.
            val removeUntil = diagonalX - length
            val insertUntil = values[index + 1] - length
            index += 3
            while (oldIndex < removeUntil) {
                // callback.node stays the node above the next old one: removal takes its child,
                // and removeNode returns the parent.
                val removed = (callback.node as ModifierNode).child!!
                // A removed node with its own coordinator is unlinked from the coordinator list,
                // and the coordinator above it is handed up to the nodes that used the removed
                // one.
                if ((removed.kindMask and 2) != 0) {
                    val coordinator = removed.coordinator!!
                    val next = coordinator.next
                    val previous = coordinator.previous!!
                    if (next != null) {
                        next.previous = previous
                    }
                    previous.next = next
                    chain.propagateCoordinator(callback.node as ModifierNode, previous)
                }
                callback.node = removeNode(removed)
                oldIndex++
            }
            while (newIndex < insertUntil) {
                val elementIndex = callback.offset + newIndex
                val current = callback.node as ModifierNode
                // create links the new node right below current, so the next insertion lands after
                // it and the order follows the new list.
                val inserted = create((callback.after as MutableVector<*>).get(elementIndex) as ModifierElement, current)
                callback.node = inserted
                if (callback.shouldAttach) {
                    val child = inserted.child!!
                    val coordinator = child.coordinator!!
                    // An inserted node with a layout holder gets a new coordinator, spliced into
                    // the list just above the coordinator of the node below and handed up through
                    // propagateCoordinator; any other inserted node shares that lower node's
                    // coordinator.
                    val layoutModifier = LayoutModifiers.findCoordinatorHolder(callback.node as ModifierNode)
                    if (layoutModifier != null) {
                        val created: NodeCoordinator = LayoutModifierCoordinator(chain.owner as LayoutNode, layoutModifier)
                        (callback.node as ModifierNode).attach(created)
                        chain.propagateCoordinator(callback.node as ModifierNode, created)
                        created.next = coordinator.next
                        created.previous = coordinator
                        coordinator.next = created
                    } else {
                        (callback.node as ModifierNode).attach(coordinator)
                    }
                    (callback.node as ModifierNode).markAttached()
                    (callback.node as ModifierNode).runAttach()
                    val attachedNode = callback.node as ModifierNode
                    if (!attachedNode.isAttached) {
                        Log.fail("autoInvalidateInsertedNode called on unattached node")
                    }
                    ModifierNodes.autoInvalidate(attachedNode, -1, 1)
                } else {
                    inserted.isSensitive = true
                }
                newIndex++
            }
            while (true) {
                val remaining = length - 1
                if (length <= 0) {
                    break
                }
                val next = (callback.node as ModifierNode).child!!
                callback.node = next
                // A matched node is updated only when its old and new elements are unequal.
                val previousElement = (callback.before as MutableVector<*>).get(callback.offset + oldIndex) as ModifierElement
                val nextElement = (callback.after as MutableVector<*>).get(callback.offset + newIndex) as ModifierElement
                if (previousElement != nextElement) {
                    updateNode(previousElement, nextElement, callback.node as ModifierNode)
                }
                oldIndex++
                newIndex++
                length = remaining
            }
        }
        this.diffState = callback
        // Rebuilds the aggregate masks from the tail upward. If the nodes above the tail have
        // kinds 2 and then 1, their aggregates are 2 and 3. The sentinel keeps its own mask.
        var current = (this.root as TailNode).parent
        var aggregate = 0
        while (current != null && current !== this.headSentinel) {
            aggregate = aggregate or current.kindMask
            current.aggregateKindMask = aggregate
            current = current.parent
        }
    }

    /**
     * Rebuilds the whole coordinator list from the inner coordinator upward. A node with a layout
     * holder keeps its existing LayoutModifierCoordinator, updated with the holder and with its
     * layer invalidated when its layout modifier was not this node, or gets a new one. Every other
     * node attaches the nearest coordinator below it. The last coordinator links to the parent
     * layout's inner coordinator, or to null when there is no parent.
     */
    fun updateCoordinators() {
        val layoutNode = this.owner as LayoutNode
        var current: NodeCoordinator = this.innerCoordinator as InnerNodeCoordinator
        var node = (this.root as TailNode).parent
        while (node != null) {
            val holder = LayoutModifiers.findCoordinatorHolder(node)
            if (holder != null) {
                val existing = node.coordinator
                val layoutCoordinator: LayoutModifierCoordinator
                if (existing != null) {
                    layoutCoordinator = existing as LayoutModifierCoordinator
                    val previousModifier = layoutCoordinator.layoutModifier
                    layoutCoordinator.updateLayoutModifier(holder)
                    if (previousModifier !== node) {
                        val layer = layoutCoordinator.layer
                        if (layer != null) {
                            (layer as RenderLayer).invalidate()
                        }
                    }
                } else {
                    layoutCoordinator = LayoutModifierCoordinator(layoutNode, holder)
                    node.attach(layoutCoordinator)
                }
                current.next = layoutCoordinator
                layoutCoordinator.previous = current
                current = layoutCoordinator
            } else {
                node.attach(current)
            }
            node = node.parent
        }
        val parentLayout = layoutNode.parent
        current.next = if (parentLayout != null) parentLayout.nodes.innerCoordinator as InnerNodeCoordinator else null
        this.lastCoordinator = current
    }

    /**
     * Lists the nodes from head down to the tail, not including it, such as [a,b]; an empty chain
     * gives [].
     */
    override fun toString(): String {
        return if (this.kind == 0.toByte()) {
            val builder = StringBuilder("[")
            var node = this.head as ModifierNode?
            val end = this.root as TailNode
            if (node !== end) {
                while (node != null && node !== end) {
                    builder.append(node.toString())
                    if (node.child === end) {
                        builder.append("]")
                        break
                    }
                    builder.append(",")
                    node = node.child
                }
            } else {
                builder.append("]")
            }
            builder.toString()
        } else {
            super.toString()
        }
    }

    companion object {
        /**
         * A ModifierNodeElement creates its own node, whose kind comes from that node; any other
         * element is wrapped in a DelegatingNode whose kind comes from the element. The new node
         * is marked sensitive and linked between parent and parent's old child.
         */
        @JvmStatic
        fun create(element: ModifierElement, parent: ModifierNode): ModifierNode {
            val newNode: ModifierNode
            if (element is ModifierNodeElement<*>) {
                newNode = element.create()
                newNode.kindMask = ModifierNodes.calculateNodeKind(newNode)
            } else {
                val delegating = DelegatingNode()
                delegating.kindMask = ModifierNodes.calculateElementKind(element)
                delegating.element = element
                delegating.observedKeys = HashSet()
                newNode = delegating
            }
            if (newNode.isAttached) {
                Log.fail("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            newNode.isSensitive = true
            val existingChild = parent.child
            if (existingChild != null) {
                existingChild.parent = newNode
                newNode.child = existingChild
            }
            parent.child = newNode
            newNode.parent = parent
            return newNode
        }

        /**
         * An attached node is invalidated, detached and marked detached before it is unlinked. Its
         * child is then joined to its parent, which is returned and must not be null.
         */
        @JvmStatic
        fun removeNode(node: ModifierNode): ModifierNode {
            val attached = node.isAttached
            if (attached) {
                if (!attached) {
                    Log.fail("autoInvalidateRemovedNode called on unattached node")
                }
                ModifierNodes.autoInvalidate(node, -1, 2)
                node.detach()
                node.markDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return parent!!
        }

        /**
         * When both elements are ModifierNodeElement, the new one updates the node in place. A
         * DelegatingNode has its delegate detached while its element and kind are swapped, then
         * attached again. Either way an attached node is marked for invalidation and a detached
         * one is flagged isUpdated for dispatchUpdates; any other node type fails.
         */
        @JvmStatic
        fun updateNode(previous: ModifierElement, next: ModifierElement, node: ModifierNode) {
            if (previous is ModifierNodeElement<*> && next is ModifierNodeElement<*>) {
                next.update(node)
                if (node.isAttached) {
                    ModifierNodes.markForInvalidation(node)
                    return
                }
                node.isUpdated = true
                return
            }
            if (node is DelegatingNode) {
                if (node.isAttached) {
                    node.unattachDelegate()
                }
                node.element = next
                node.kindMask = ModifierNodes.calculateElementKind(next)
                if (node.isAttached) {
                    node.attachDelegate(false)
                }
                if (node.isAttached) {
                    ModifierNodes.markForInvalidation(node)
                    return
                }
                node.isUpdated = true
                return
            }
            Log.fail("Unknown Modifier.Node type")
        }
    }
}
