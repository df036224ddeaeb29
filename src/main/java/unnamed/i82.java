/*
 * Provides a trailing slot that draws ha1.folderMenu with the captured settings, action and
 * expanded state. invoke takes the composer as its first argument, ignores the incoming changed
 * value and passes 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The add-podcast content's path field trailing content under another build's name: the folder menu (ha1.folderMenu).
public final class i82 implements Function2<Object, Object, Object> {
    private final r7 settings;
    private final Action onEvent;
    private final MutableState expanded;

    /**
     * The kind byte is accepted but not stored.
     */
    public i82(r7 settings, Action onEvent, MutableState expanded, byte kind) {
        this.settings = settings;
        this.onEvent = onEvent;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ha1.folderMenu(settings, onEvent, expanded, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
