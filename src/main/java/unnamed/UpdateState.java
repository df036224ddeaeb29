package unnamed;

import java.util.HashSet;
import java.util.Set;

// One schedule input event for EditItemViewModel.updateState; kind 0 to 3 tells the four events apart: 0 the episodes
// to keep (as typed), then the simple schedule's draft: 1 a weekday switched, 2 the interval chosen (its place), 3 the
// time typed. A draft that makes a schedule gives the form its cron expression.
public final class UpdateState implements pf2 {
    public final Object event;
    public final byte kind;

    public UpdateState(Object event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        EditItemUiState state = (EditItemUiState) value;
        PodcastScheduleForm schedule = state.schedule;
        if (kind == 0) {
            schedule = PodcastScheduleForm.copy(schedule, false, null, ((UpdateScheduleMaxEpisodes) event).value, null, 0xB);
            return EditItemUiState.copy(state, null, null, null, null, schedule, null, null, null, null, null, null, null,
                    false, false, false, null, null, EditItemWork.KEEP_ALL & ~0x200);
        }
        SimpleScheduleBuilder draft = state.simpleScheduleBuilder;
        Set<Integer> days = new HashSet<>(draft.weekdays);
        if (kind == 1) {
            int day = ((UpdateScheduleMaxNew) event).value;
            if (!days.remove(day)) {
                days.add(day);
            }
            draft = new SimpleScheduleBuilder(draft.frequency, days, draft.time);
        } else if (kind == 2) {
            draft = new SimpleScheduleBuilder(ScheduleFrequency.values()[((UpdateScheduleSomething) event).value], days, draft.time);
        } else {
            draft = new SimpleScheduleBuilder(draft.frequency, days, ((UpdateScheduleOther) event).value);
        }
        String cron = StringFormatter.expression(draft);
        if (cron != null) {
            schedule = PodcastScheduleForm.copy(schedule, false, cron, null, null, 0xD);
        }
        return EditItemUiState.copy(state, null, null, null, null, schedule, null, null, draft, null, null, null, null,
                false, false, false, null, null, EditItemWork.KEEP_ALL & ~(0x200 | 0x1000 | 0x2000));
    }
}
