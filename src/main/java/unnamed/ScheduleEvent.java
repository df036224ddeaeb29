package unnamed;

// An event of the schedule screen.
public interface ScheduleEvent {
}
