package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.node.TraversableNode;

// The node of TraversablePrefetchElement (Compose foundation's TraversablePrefetchStateNode): it holds
// the lazy layout's prefetch state where nested lazy layouts find it by its traverse key.
public final class TraversablePrefetch extends ModifierNode implements TraversableNode {
    public LazyLayoutPrefetchState prefetchState;

    @Override
    public Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
