/*
 * Applies tree edits to a LayoutNode hierarchy. It keeps a current node, the target of insert,
 * move and remove, and a stack of its ancestors. down pushes the current node and descends; up
 * pops back, so each down needs a matching up. clear drops the stack and the children of the root.
 * reuse prepares the current node for reuse: it resets and re-attaches its modifier chain, gives
 * it a new semantics id, and updates owner registries. onEndChanges tells the root's owner that a
 * batch is finished.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class NodeApplier implements Applier {
    public final Object root;
    /**
     * The ancestors of current, nearest last; up restores from the end.
     */
    public final ArrayList stack = new ArrayList();
    /**
     * Starts at the root and changes only through down, up and clear.
     */
    public Object current;

    public NodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Resets navigation to the root as well as emptying it, so later edits target the root.
     */
    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        ((LayoutNode) this.root).removeAllChildren();
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        // Inserts the node as child i of the current node.
        LayoutNode layoutNode = (LayoutNode) obj;
        ((LayoutNode) this.current).insertChildAt(i, layoutNode);
    }

    @Override
    public final void down(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    /**
     * Fails unless the current node is attached. Its old semantics id is unregistered from the
     * node map, the rect manager and autofill tracking, and those are registered again under a new
     * id.
     */
    @Override
    public final void reuse() {
        LayoutNode layoutNode = (LayoutNode) this.current;
        boolean z;
        LayoutNodeChain nodeChain = layoutNode.nodes;
        if (!layoutNode.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("onReuse is only expected on attached node");
        }
        ReuseHandler reuseHandler = layoutNode.reuseHandler;
        if (reuseHandler != null) {
            reuseHandler.onReuse(false);
        }
        layoutNode.reusePending = false;
        // A deactivated node only has its flag cleared; its chain is not reset or detached here.
        if (layoutNode.deactivated) {
            layoutNode.deactivated = false;
        } else {
            // Walk the modifier chain from the tail: reset, run detach callbacks, then detach
            ChainNode tail = (TailChainNode) layoutNode.nodes.tail;
            // Three separate passes from tail to head: every attached node is reset before any
            // detach callback runs, and all callbacks run before any node is marked detached.
            for (ChainNode node = tail; node != null; node = node.parent) {
                if (node.attached) {
                    node.reset();
                }
            }
            for (ChainNode node = tail; node != null; node = node.parent) {
                if (node.attached) {
                    node.runDetachLifecycle();
                }
            }
            for (; tail != null; tail = tail.parent) {
                if (tail.attached) {
                    tail.markAsDetached();
                }
            }
        }
        // The old id is kept to remove the stale registrations below.
        int i = layoutNode.semanticsId;
        Owner owner = layoutNode.owner;
        // Untracked before the id changes and tracked again at the end, so the rect manager never
        // holds the node under a stale id.
        if (owner != null) {
            OwnerView ownerView = (OwnerView) owner;
            RectManager rectManager = ownerView.getRectManager();
            if (rectManager != null) {
                rectManager.untrack(layoutNode);
            }
        }
        // The reused node gets a fresh id and is registered again under it
        layoutNode.semanticsId = NodeIds.counter.addAndGet(1);
        owner = layoutNode.owner;
        if (owner != null) {
            OwnerView ownerView2 = (OwnerView) owner;
            NodeMap layoutNodes = ownerView2.getLayoutNodes();
            int i2 = layoutNode.semanticsId;
            // The old key is removed before the new one is added, so the map holds the node once,
            // under the new id only.
            layoutNodes.remove(i);
            ownerView2.getLayoutNodes().put(i2, layoutNode);
        }
        // Re-attaching runs head to child, the opposite direction of the detach passes.
        ChainNode node = (ChainNode) nodeChain.head;
        while (node != null) {
            node.markAsAttached();
            node = node.child;
        }
        nodeChain.dispatchUpdates();
        // Semantics are invalidated only if the chain reports kind 8.
        if (nodeChain.hasKind(8)) {
            layoutNode.invalidateSemantics();
        }
        LayoutNode.refreshAfterReuse(layoutNode);
        owner = layoutNode.owner;
        if (owner != null) {
            OwnerView ownerView3 = (OwnerView) owner;
            AutofillController autofillManager = ownerView3.getAutofillController();
            if (autofillManager != null) {
                OwnerView view = autofillManager.view;
                SessionBridge sessionBridge = autofillManager.session;
                IndexSet indexSet = autofillManager.trackedIds;
                // A node tracked under its old id is reported hidden under that id. It is reported
                // visible under the new id only if its semantics still carry the autofill key.
                if (indexSet.remove(i)) {
                    sessionBridge.notifyAutofillVisibility(view, i, false);
                }
                SourceConfig2 config = layoutNode.getSemanticsConfig();
                z = config != null && config.properties.contains(SemanticsKeys.autofillKey);
                if (z) {
                    indexSet.add(layoutNode.semanticsId);
                    sessionBridge.notifyAutofillVisibility(view, layoutNode.semanticsId, true);
                }
            }
        }
        owner = layoutNode.owner;
        if (owner != null) {
            RectManager rectManager2 = ((OwnerView) owner).getRectManager();
            if (rectManager2 != null) {
                rectManager2.track(layoutNode);
            }
        }
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        LayoutNode layoutNode = (LayoutNode) obj;
    }

    @Override
    public final void onEndChanges() {
        // Only the root's owner is notified; if it has none, the call does nothing.
        Owner owner = ((LayoutNode) this.root).owner;
        if (owner != null) {
            ((OwnerView) owner).finishApplyingChanges();
        }
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ((LayoutNode) this.current).moveChildren(i, i2, i3);
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void remove(int i, int i2) {
        ((LayoutNode) this.current).removeChildrenAt(i, i2);
    }

    @Override
    public final void up() {
        ArrayList arrayList = this.stack;
        // Throws if the stack is empty, that is, on an up without a matching down.
        this.current = arrayList.remove(arrayList.size() - 1);
    }
}
