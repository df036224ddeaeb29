/*
 * Re-runs LogsPieces.LogSearchField with the captured state and event callback. The composer is
 * the first argument and the second is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 19: LogSearchField's restart lambda, the field again with its arguments.
public final class c6 implements Function2<Object, Object, Object> {
    private final int changed;
    private final LogsUiState state;
    private final Function1 onEvent;

    public c6(byte kind, int changed, LogsUiState state, Function1 onEvent) {
        this.changed = changed;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets the lowest flag bit, so a captured 0 is passed to ChangedFlags.update as
        // 1.
        LogsPieces.LogSearchField(state, onEvent, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
