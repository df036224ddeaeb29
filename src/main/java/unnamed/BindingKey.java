/*
 * Wraps a Target in a modifier element: create makes a BindingNode holding it, and update copies
 * it onto an existing node.
 */
package unnamed;

import androidx.compose.ui.Modifier;

final class BindingKey extends NodeElement {
    public final Target target;

    public BindingKey(Target target) {
        this.target = target;
    }

    @Override
    public final Modifier.Node create() {
        BindingNode node = new BindingNode();
        node.target = target;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        ((BindingNode) node).target = this.target;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof BindingKey) {
            Target otherTarget = ((BindingKey) other).target;
            // Compares by reference, so distinct but equal Target objects give unequal keys;
            // hashCode still agrees, since identical objects hash alike.
            return this.target == otherTarget;
        }

        return false;
    }
}
