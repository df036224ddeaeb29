/*
 * A Compose modifier element that carries a layout id into a LayoutIdNode. create makes a node
 * holding the id, and update writes the id into an existing node. Equality and hashing go only by
 * the id, so two elements with equal ids count as the same element.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

final class LayoutIdElement extends ModifierNodeElement<ModifierNode> {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutIdElement)) {
            return false;
        }
        LayoutIdElement that = (LayoutIdElement) other;
        // layoutId must be non-null, since equals and hashCode call it directly.
        return this.layoutId.equals(that.layoutId);
    }

    @Override
    public final ModifierNode create() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = this.layoutId;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // Casts without checking; the node must be a LayoutIdNode like the ones create returns.
        LayoutIdNode that = (LayoutIdNode) node;
        that.layoutId = this.layoutId;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ")";
    }
}
