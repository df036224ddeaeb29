/*
 * A content lambda that shows its text through ComposeBridgeH.text when Compose invokes it with a
 * composer and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable title text of a card (kind 14).
public final class TitleContent implements Function2<Object, Object, Object> {
    public final String text;
    public final byte kind;

    public TitleContent(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        show((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    private void show(Composer composer, int changed) {
        // (changed & 3) == 2 means no argument changed, so if the composer may also skip, the
        // group is skipped and the earlier text output stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        ComposeBridgeH.text(this.text, null, null, composer, 0);
    }
}
