package unnamed;

// Library editor action (no arguments): check the schedule before it is cleared.
public final class ClearScheduleRequest implements LibraryAction {
    public static final ClearScheduleRequest INSTANCE = new ClearScheduleRequest();

    private ClearScheduleRequest() {
    }

    @Override
    public String toString() {
        return "ClearScheduleRequest";
    }
}
