/*
 * Reads the ComposeUiNode setter functions and two alignments once, when the class initialises,
 * and keeps them in static fields for Java layout code.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

// ComposeUiNode setters and Box alignments under renamed names.
public final class ComposeKeys {
    /**
     * Each setter takes a node and a value, which fits ComposeNodeOps.set.
     */
    public static final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    /**
     * TopStart follows the layout direction, so it is top-right in right-to-left layouts.
     */
    public static final Alignment startAlignment = Alignment.Companion.getTopStart();
    public static final Alignment centerAlignment = Alignment.Companion.getCenter();
}
