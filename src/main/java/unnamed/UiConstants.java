/*
 * Caches, as static fields, the ComposeUiNode setter functions and Alignment constants used when a
 * layout emits a node. Each is fetched from its Companion once, when the class loads.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters and the Alignment constants that the inlined layouts use. */
public final class UiConstants {
    /**
     * Each setter is a two-argument function applied to a node and a value, for example
     * SET_MODIFIER.invoke(node, modifier).
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /**
     * These four alias the fields above and refer to the same function objects, so either name
     * gives the same setter.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = SET_LOCALS;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = SET_MODIFIER;
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    /**
     * columnAlignment is the same instance as START.
     */
    public static final Alignment.Horizontal columnAlignment = START;
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * rowAlignment is the same instance as CENTER_VERTICALLY, not TOP.
     */
    public static final Alignment.Vertical rowAlignment = CENTER_VERTICALLY;
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
}
