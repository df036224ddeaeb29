package unnamed;

// Library items and a single item.
public final class SingleItemMode implements PlaybackMode {
    public static final SingleItemMode INSTANCE = new SingleItemMode();

    private SingleItemMode() {
    }
}
