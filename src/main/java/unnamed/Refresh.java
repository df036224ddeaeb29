package unnamed;

// Reload request, shared by several screens.
public final class Refresh implements BackupAction, MetaEvent, UiAction, EditAction {
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
    }

    @Override
    public String toString() {
        return "Refresh";
    }
}
