/*
 * Runs as the popup composition's body and calls whatever content lambda the State holds at that
 * moment, so a host built once still shows later content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Popup window content: runs the latest content lambda held by the remembered state.
public final class PopupContentLambda implements Function2<Object, Object, Object> {
    public final State content;
    public final byte kind;

    public PopupContentLambda(State content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changed).intValue();
        // Runs when the caller does not report "unchanged" (flags & 3 == 2) or bit 0 forces it;
        // otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ((Function2) this.content.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
