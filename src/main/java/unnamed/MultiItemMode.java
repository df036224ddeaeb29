package unnamed;

// Library items and several items.
public final class MultiItemMode implements PlaybackMode {
    public static final MultiItemMode INSTANCE = new MultiItemMode();

    private MultiItemMode() {
    }
}
