/*
 * Runs the simple schedule fields again from the stored schedule and callback whenever Compose
 * restarts their scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

// The restart lambda of the library form's simple schedule fields (LibraryScheduleKt.intervalFields, kind 16).
public final class IntervalRestarter implements Callback2 {
    public final byte kind;
    public final int changed;
    public final ScheduleConfig schedule;
    public final Action onChange;

    public IntervalRestarter(byte kind, int changed, ScheduleConfig schedule, Action onChange) {
        this.kind = kind;
        this.changed = changed;
        this.schedule = schedule;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the force bit, and ComposeFlags.updateChangedFlags adjusts the flags
        // before intervalFields runs again; the second invoke argument is ignored.
        LibraryScheduleKt.intervalFields(schedule, onChange, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
