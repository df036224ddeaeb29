package unnamed;

// Clears the schedule expression of the item edit screen.
public final class ClearScheduleCronAction implements UiEvent {
    public static final ClearScheduleCronAction INSTANCE = new ClearScheduleCronAction();

    private ClearScheduleCronAction() {
    }

    @Override
    public String toString() {
        return "ClearScheduleCronAction";
    }
}
