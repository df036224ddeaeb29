package unnamed;

// Playback mode: library items are queued and there is more than one item.
public final class MultiItemMode implements PlaybackMode {
    public static final MultiItemMode INSTANCE = new MultiItemMode();

    private MultiItemMode() {
    }

    @Override
    public String toString() {
        return "MultiItemMode";
    }
}
