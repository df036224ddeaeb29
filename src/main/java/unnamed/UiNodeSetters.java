/*
 * Keeps Compose's ComposeUiNode setters and the start alignment in static fields, fetched once
 * when the class initializes; each setter is a two-argument function that applies one value to a
 * node.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

// ComposeUiNode setters and Alignment.Start under renamed names.
public final class UiNodeSetters {
    public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
}
