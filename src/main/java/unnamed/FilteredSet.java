/*
 * Builds an IndexSet from the values of the nodes that NodeSpec.collectNodes yields for a spec,
 * keeping only values the ValueFilter accepts.
 */
package unnamed;

import java.util.List;

public final class FilteredSet {
    public final SourceConfig2 source;
    public final IndexSet selected;

    public FilteredSet(NodeSpec spec, ValueFilter predicate) {
        this.source = spec.storage;
        List nodes = NodeSpec.collectNodes(4, spec);
        // Sized to the full node count, so it has room even if every value passes.
        this.selected = new IndexSet(nodes.size());
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            NodeSpec node = (NodeSpec) nodes.get(i);
            Object value = node.value;
            if (predicate.test(value)) {
                this.selected.add(node.value);
            }
        }
    }
}
