/*
 * Stores the modifier, logs state, event callback and both masks of one LogLevelFilters call so
 * Compose can repeat that call when it restarts the scope. invoke casts its first argument to
 * Composer and ignores the second. The defaults mask passes through unchanged, while the changed
 * mask has bit 0 set first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// LogLevelFilters' restart lambda: the filters again with their arguments.
public final class gt3 implements Function2<Object, Object, Object> {
    private final Modifier modifier;
    private final LogsUiState state;
    private final Function1 onEvent;
    private final int changed, defaults;

    public gt3(Modifier modifier, LogsUiState state, Function1 onEvent, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        LogsPieces.LogLevelFilters(modifier, state, onEvent, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
