/*
 * Holds ComposeUiNode's companion setter functions and Alignment values as static fields, each
 * read once when the class is first initialized. The uppercase setter fields point at the same
 * objects as the lowercase ones, so either name can be used.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

// ComposeUiNode setters and Alignment values under renamed names.
public final class LayoutConstants {
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    /**
     * These aliases depend on declaration order: the lowercase fields above are assigned first, so
     * none of them is read while still null.
     */
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 SET_KEY_HASH = setKeyHash;
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    /**
     * This is the same value as topStart, fetched from Alignment a second time.
     */
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.Companion.getTopStart();
}
