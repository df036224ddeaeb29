/*
 * Static wrapper around Compose's Modifier.semantics extension. It returns the modifier with the
 * properties block attached and passes mergeDescendants through unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

/** Modifier.semantics (SemanticsModifierKt). */
public final class SemanticsHelpers {
    public static Modifier applySemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
