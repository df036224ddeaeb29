/*
 * Performs the same forwarding as SemanticsHelpers.applySemantics: a static call into Compose's
 * semantics extension. It returns the modifier chain with the properties block and the
 * mergeDescendants flag applied.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

// Modifier.semantics under a renamed holder.
public final class SemanticsSupport {
    private SemanticsSupport() {
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
