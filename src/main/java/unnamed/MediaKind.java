package unnamed;

import java.util.Arrays;
import java.util.List;

// The kind of an item (the edit screen; a session's media type, matched on value).
public enum MediaKind {
    Book("book"), Podcast("podcast"), UNKNOWN("unknown");

    public static final List<MediaKind> all = Arrays.asList(values());

    public final String value;

    MediaKind(String value) {
        this.value = value;
    }
}
