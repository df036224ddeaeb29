/*
 * Captures one LogsContent call's state, event callback, changed mask and defaults mask so Compose
 * can replay the call when it restarts that scope. invoke passes the changed mask with bit 0 set
 * through ChangedFlags.update and forwards defaults unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 6: LogsContent's restart lambda, the content again with its arguments.
public final class e6 implements Function2<Object, Object, Object> {
    private final LogsUiState state;
    private final Function1 onEvent;
    private final int changed, defaults;

    public e6(LogsUiState state, Function1 onEvent, int changed, int defaults, byte kind) {
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LogsPieces.LogsContent(state, onEvent, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
