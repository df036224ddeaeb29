package unnamed;

import java.util.Objects;

/** The audio file of a feed episode: its url, MIME type and length in bytes (as the feed gives it). */
public final class Enclosure {
    public final String url;
    public final String type;
    public final String length;

    public Enclosure(String url, String type, String length) {
        this.url = url;
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Enclosure)) return false;
        Enclosure that = (Enclosure) other;
        return Objects.equals(url, that.url) && Objects.equals(type, that.type) && Objects.equals(length, that.length);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type, length);
    }
}
