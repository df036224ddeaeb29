package unnamed;

// No library items, several items.
public final class EmptyMultiMode implements PlaybackMode {
    public static final EmptyMultiMode INSTANCE = new EmptyMultiMode();

    private EmptyMultiMode() {
    }
}
