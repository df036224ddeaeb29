package unnamed;

// The node that NodeElement creates: it keeps the element's callback.
public final class NodeImpl extends ModifierNode {
    public Callback target;
}
