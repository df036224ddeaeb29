/*
 * Captures the arguments of one composable call so it can run Actions.compose again when Compose
 * re-invokes it with a composer. The changed argument from the runtime is ignored, and the
 * captured flags are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeContentLambda2 implements Callback2 {
    public final Object subject;
    public final int key;
    public final ContentBlock content;
    public final ComposableLambda modifier;
    public final int changedFlags;

    public ComposeContentLambda2(Object subject, int key, ContentBlock content, ComposableLambda modifier, int changedFlags) {
        this.subject = subject;
        this.key = key;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer scope = (Composer) composer;
        // ORs 1 into the captured flags before passing them through Actions.changed, so the flags
        // forwarded to compose are derived only from changedFlags.
        int flags = Actions.changed(changedFlags | 1);
        Actions.compose(subject, key, content, modifier, scope, flags);
        return Unit.INSTANCE;
    }
}
