/*
 * Static handles on ComposeUiNode.Companion, four of its node setter functions (measure policy,
 * resolved composition locals, composite key hash, modifier) and the start and center-vertical
 * alignments, each read once when the class initializes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

// ComposeUiNode.Companion, its setters and alignments under renamed names.
public final class NodeDefaults {
    public static final ComposeUiNode.Companion DEFAULT = ComposeUiNode.Companion;
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Despite its name, setLocalMap is the setter for the resolved composition locals and holds no
     * map of its own.
     */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
}
