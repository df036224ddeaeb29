package unnamed;

/** A group of chapters of a feed: its index (first) and the chapters (second). */
public final class ChapterGroup {
    public final int first;
    public final Object second;

    public ChapterGroup(int first, Object second) {
        this.first = first;
        this.second = second;
    }
}
