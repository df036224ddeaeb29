/*
 * Calls LogsScreen again with the captured view model when Compose restarts this group. The kind
 * argument is accepted but not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 28: LogsScreen's restart lambda, the screen again with its view model.
public final class v implements Function2<Object, Object, Object> {
    private final LogsViewModel viewModel;
    private final int changed;

    public v(LogsViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into the saved flags forces the restarted call to run its body instead of
        // skipping it as unchanged.
        LogsPieces.LogsScreen(viewModel, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
