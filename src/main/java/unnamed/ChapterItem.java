package unnamed;

import java.util.Objects;

// A chapter of the playing book: id, start and duration in seconds of the whole book, and its track's url.
public final class ChapterItem extends Track {
    public final int id;
    public final double start;
    public final double duration;
    public final String url;

    public ChapterItem(int id, double start, double duration, String url) {
        super(start, false);
        this.id = id;
        this.start = start;
        this.duration = duration;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChapterItem)) {
            return false;
        }
        ChapterItem c = (ChapterItem) o;
        return id == c.id && start == c.start && duration == c.duration && Objects.equals(url, c.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, start, duration, url);
    }
}
