/*
 * A serializable bookmark body with value equality. The second constructor checks, through a
 * bitmask, that both fields were present before it stores them.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

// Body of the bookmark endpoints: position in seconds and title.
@Serializable
public final class BookmarkRequest {
    public static final Companion Companion = new Companion();
    public final long time;
    public final String title;

    public BookmarkRequest(long time, String title) {
        this.time = time;
        this.title = title;
    }

    /**
     * Bits 0 and 1 of seen mark time and title as read, and both are required. With seen 1, 1 & 3
     * gives 1, so the missing-field exception is thrown before any field is set.
     */
    public BookmarkRequest(int seen, long time, String title) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, BookmarkRequestSerializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkRequest)) {
            return false;
        }
        BookmarkRequest that = (BookmarkRequest) other;
        // title.equals expects a non-null title, while time is compared by value.
        return time == that.time && title.equals(that.title);
    }

    @Override
    public int hashCode() {
        // With time 10, Long.hashCode gives 10, so the hash is 310 plus the title's hash.
        return Long.hashCode(time) * 31 + title.hashCode();
    }

    @Override
    public String toString() {
        return "BookmarkRequest(time=" + time + ", title=" + title + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return BookmarkRequestSerializer.INSTANCE;
        }
    }
}
