/*
 * Holds the schedule, the open state and the change callback so that the exposed dropdown box can
 * call its content as a three-argument lambda. invoke forwards these, together with the box scope
 * and the composer, to LibrarySchedulePieces.intervalMenu. Because expanded is a shared
 * MutableState, the menu both reads and closes through that same object.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The content of the library form's interval box (kind 0): the chosen interval and, while open, the intervals to pick
// (LibrarySchedulePieces.intervalMenu).
public final class IntervalMenuContent implements Function3<Object, Object, Object, Object> {
    public final ScheduleConfig schedule;
    public final MutableState expanded;
    public final Action onChange;
    public final byte kind;

    public IntervalMenuContent(ScheduleConfig schedule, MutableState expanded, Action onChange, byte kind) {
        this.schedule = schedule;
        this.expanded = expanded;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The incoming changed argument is not used; zero is passed in its place.
        LibrarySchedulePieces.intervalMenu((ExposedDropdownMenuBoxScope) scope, schedule, expanded, onChange, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
