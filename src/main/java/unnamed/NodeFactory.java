/*
 * Exposes ComposeUiNode's node constructor under two names; constructor points to the same
 * Function0 instance as CONSTRUCTOR, which is read once at class initialization.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under another name. */
public final class NodeFactory {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> constructor = CONSTRUCTOR;
}
