package unnamed;

// One schedule input event for EditItemViewModel.updateState; kind 0 to 3 tells the four events apart.
public final class UpdateState implements pf2 {
    public final Object event;
    public final byte kind;

    public UpdateState(Object event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    // The schedule form with the event's value: 0 the episodes to keep, 3 the new episodes to download (as typed);
    // 1 and 2 their counts stepped to a number.
    @Override
    public Object b(Object form) {
        PodcastScheduleForm schedule = (PodcastScheduleForm) form;
        switch (kind) {
            case 0:
                return PodcastScheduleForm.copy(schedule, false, null, ((UpdateScheduleMaxEpisodes) event).value, null, 0xB);
            case 1:
                return PodcastScheduleForm.copy(schedule, false, null, String.valueOf(((UpdateScheduleMaxNew) event).value), null, 0xB);
            case 2:
                return PodcastScheduleForm.copy(schedule, false, null, null, String.valueOf(((UpdateScheduleSomething) event).value), 0x7);
            default:
                return PodcastScheduleForm.copy(schedule, false, null, null, ((UpdateScheduleOther) event).value, 0x7);
        }
    }
}
