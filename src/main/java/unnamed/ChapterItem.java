package unnamed;

/** A chapter of the item that is playing: its id, start and length in seconds, and the url it streams from. */
public final class ChapterItem {
    public final int id;
    public final double start;
    public final double duration;
    public final String url;

    public ChapterItem(int id, double start, double duration, String url) {
        this.id = id;
        this.start = start;
        this.duration = duration;
        this.url = url;
    }
}
