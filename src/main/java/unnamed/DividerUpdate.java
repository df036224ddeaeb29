/*
 * Re-invokes the schedule hint composable when Compose restarts its group, passing on the saved
 * change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

// The restart lambda of the schedule editor's hint (ScheduleEditorComposables.scheduleHint).
public final class DividerUpdate implements Callback2 {
    public final int changed;

    public DividerUpdate(int changed) {
        this.changed = changed;
    }

    /**
     * The second argument is unused; only the composer is needed to rerun the call.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is always set in the flags passed on, whatever changed held.
        ScheduleEditorComposables.scheduleHint(ComposeFlags.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
