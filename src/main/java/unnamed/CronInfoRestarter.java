/*
 * Recomposition restart callback: it stores the arguments of one nextRunInfo call and replays them
 * with whatever composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

// The restart lambda of the library form's schedule preview (LibraryScheduleKt.nextRunInfo, kinds 3 and 4).
public final class CronInfoRestarter implements Callback2 {
    public final byte kind;
    public final int changed;
    public final String nextRun;
    public final String info;

    public CronInfoRestarter(byte kind, int changed, String nextRun, String info) {
        this.kind = kind;
        this.changed = changed;
        this.nextRun = nextRun;
        this.info = info;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument is the composer and the second is ignored; changed gets its lowest
        // bit set before it passes through ComposeFlags.updateChangedFlags.
        LibraryScheduleKt.nextRunInfo(nextRun, info, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
