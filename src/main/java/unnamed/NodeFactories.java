/*
 * Holds the layout-node constructor from ComposeUiNode; createLayoutNode refers to the same
 * Function0 object as nodeConstructor, so both create the same kind of node.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor, the factory of the layout nodes. */
public final class NodeFactories {
    public static final Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> createLayoutNode = nodeConstructor;
}
