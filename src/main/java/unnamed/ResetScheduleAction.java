package unnamed;

// Resets the schedule of the item edit screen.
public final class ResetScheduleAction implements UiEvent {
    public static final ResetScheduleAction INSTANCE = new ResetScheduleAction();

    private ResetScheduleAction() {
    }

    @Override
    public String toString() {
        return "ResetScheduleAction";
    }
}
