package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// A weekday row of the podcast schedule editor's Custom interval: the cron day (Sunday = 0) and its bit in a weekday
// mask; a tap switches the day.
public final class WeekdayItemContent implements Function3<Object, Object, Object, Object> {
    public final EditItemUiState state;
    public final int day;
    public final int bit;
    public final pf2 onChange;

    public WeekdayItemContent(EditItemUiState state, int day, int bit, pf2 onChange) {
        this.state = state;
        this.day = day;
        this.bit = bit;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ScheduleRows.weekdayRow(state, day, onChange, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
