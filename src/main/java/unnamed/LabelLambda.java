/*
 * A text field's label slot: it draws the label string through ComposeBridgeH.text unless Compose
 * reports nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable label slot of a text field: shows the label string.
public final class LabelLambda implements Function2<Object, Object, Object> {
    public final String label;
    public final byte kind;

    public LabelLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer cs = (Composer) composer;
        // The group is skipped only when changed & 3 is 2 and the composer is skipping; in every
        // other case the label is drawn again.
        if ((((Integer) changed).intValue() & 3) == 2 && cs.getSkipping()) {
            cs.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposeBridgeH.text(this.label, null, null, cs, 0);
        return Unit.INSTANCE;
    }
}
