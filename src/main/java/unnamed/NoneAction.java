package unnamed;

// NoneAction: a UI event/state object with one instance.
public final class NoneAction implements BackupAction {
    public static final NoneAction INSTANCE = new NoneAction();

    private NoneAction() {
    }

    @Override
    public String toString() {
        return "NoneAction";
    }
}
