/*
 * Modifier element that creates a NodeImpl holding a callback. On update it moves the new callback
 * onto the existing node rather than building a new one. Two elements are equal only when they
 * hold the same callback instance.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

final class NodeElement extends ModifierNodeElement<ModifierNode> {
    public final Callback target;

    public NodeElement(Callback target) {
        this.target = target;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        // Identity comparison; hashCode uses the same target, so equal elements hash alike.
        return this.target == ((NodeElement) obj).target;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        NodeImpl nodeImpl = new NodeImpl();
        nodeImpl.target = this.target;
        return nodeImpl;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        ((NodeImpl) modifierNode).target = this.target;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        return this.target.hashCode();
    }
}
