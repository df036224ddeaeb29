package unnamed;

// Save request of an edit screen.
public final class SaveAction implements UiEvent, SettingsAction {
    public static final SaveAction INSTANCE = new SaveAction();

    private SaveAction() {
    }

    @Override
    public String toString() {
        return "SaveAction";
    }
}
