package unnamed;

// The player state's status while the downloaded copies play (PlaybackController's local branch).
public final class LocalMode {
    public static final LocalMode INSTANCE = new LocalMode();

    private LocalMode() {
    }
}
