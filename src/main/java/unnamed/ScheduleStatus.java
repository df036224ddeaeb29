package unnamed;

// The schedule check state of the library edit form.
public interface ScheduleStatus {
}
