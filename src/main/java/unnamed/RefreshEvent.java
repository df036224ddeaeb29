package unnamed;

// The names list's refresh event under the name its refresh action (NamesRefresh) sends: RefreshNames.
public final class RefreshEvent {
    public static final NamesEvent INSTANCE = RefreshNames.INSTANCE;

    private RefreshEvent() {
    }
}
