package unnamed;

// No library items, at most one item.
public final class EmptyMode implements PlaybackMode {
    public static final EmptyMode INSTANCE = new EmptyMode();

    private EmptyMode() {
    }
}
