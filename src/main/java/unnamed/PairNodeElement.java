/*
 * Describes a modifier node that carries two handlers. create builds a fresh PairNode from them,
 * and update copies them onto an existing node, so Compose can keep a node and refresh it instead
 * of recreating it. Element equality is by handler identity.
 */
package unnamed;

import androidx.compose.ui.Modifier;

final class PairNodeElement extends NodeElement {
    public final NodeHandler first;
    public final NodeHandler second;

    public PairNodeElement(NodeHandler first, NodeHandler second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final Modifier.Node create() {
        PairNode pairNode = new PairNode();
        pairNode.first = this.first;
        pairNode.second = this.second;
        return pairNode;
    }

    @Override
    public final void update(Modifier.Node node) {
        PairNode pairNode = (PairNode) node;
        pairNode.first = this.first;
        pairNode.second = this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PairNodeElement))
            return false;
        NodeHandler otherFirst = ((PairNodeElement)other).first;
        // Handlers are compared with == rather than equals, so two elements holding equal but
        // distinct handler objects count as different.
        if (this.first != otherFirst)
            return false;
        return this.second == ((PairNodeElement)other).second;
    }

    @Override
    public final int hashCode() {
        NodeHandler handler = this.first;
        int secondHash = 0;
        int firstHash;
        if (handler != null) firstHash = handler.hashCode(); else firstHash = 0;

        handler = this.second;
        if (handler != null) secondHash = handler.hashCode();

        // A null handler counts as 0: a first handler hashing to 2 with a null second gives 2 * 31
        // + 0 = 62. Identical references always give identical hashes, which keeps this consistent
        // with equals.
        return firstHash * 31 + secondHash;
    }
}
