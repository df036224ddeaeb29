/*
 * Static handles on ComposeUiNode's four node setters and two alignments, plus set, which applies
 * one setter through ComposeBridgeH.updaterSet. Each camel-case name refers to the same Function2
 * object as its upper-case twin, so either name can be passed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

// ComposeUiNode setters, Updater.set and alignments under renamed names.
public final class NodeSetters {
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 SetLocals = SET_LOCALS;
    public static final Function2 SetKeyHash = SET_KEY_HASH;
    public static final Function2 SetModifier = SET_MODIFIER;
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    /**
     * Default is the top-start two-axis alignment, whereas START is only a horizontal alignment.
     */
    public static final Alignment Default = Alignment.Companion.getTopStart();

    /**
     * Passes value before setter, which is the order updaterSet takes, the reverse of this
     * method's own parameter order.
     */
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // A node-update step of the older Layout; the 1.9 Layout has none.
    public static void refresh(Composer composer) {
    }
}
