package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

// The layout node's constructor (ComposeUiNode.Constructor) under a renamed holder.
public final class NodeConstructors {
    private NodeConstructors() {
    }

    public static final Function0<ComposeUiNode> LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();
}
