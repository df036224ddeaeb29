/*
 * Represents one listening session decoded from the server and serves as a list item through
 * getId. The constructor takes the decoder's seen bitmask, throws when a required element is
 * absent and otherwise copies the values as given; only user has a default, null. LAZY_SERIALIZERS
 * holds one lazy slot per element for the child serializers.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

// A listening session as the server sends it (SessionSerializer), an item of the sessions list.
public final class MediaRow implements ListItem {
    /**
     * Twenty-four slots, one per property in declaration order; only slot 8, chapters, is filled,
     * with a lazily built list serializer over BookChapterSerializer.
     */
    public static final Lazy[] LAZY_SERIALIZERS = new Lazy[24];

    static {
        LAZY_SERIALIZERS[8] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer((KSerializer) BookChapterSerializer.INSTANCE));
    }

    public final String id;
    public final String userId;
    public final String libraryId;
    public final String libraryItemId;
    public final String bookId;
    public final String episodeId;
    public final String mediaType;
    public final Payload mediaMetadata;
    /**
     * A raw List; the slot 8 serializer decodes it as a list of book chapters.
     */
    public final List chapters;
    public final String displayTitle;
    public final String displayAuthor;
    public final String coverPath;
    public final double duration;
    public final int playMethod;
    public final String mediaPlayer;
    public final StreamInfo deviceInfo;
    public final String date;
    public final String dayOfWeek;
    /**
     * Boxed so it may be null, unlike the primitive duration, startTime and currentTime.
     */
    public final Double timeListening;
    public final double startTime;
    public final double currentTime;
    public final long startedAt;
    public final long updatedAt;
    public final ExternalId user;

    @Override
    public String getId() {
        return id;
    }

    public MediaRow(int seen, String id, String userId, String libraryId, String libraryItemId, String bookId, String episodeId,
            String mediaType, Payload mediaMetadata, List chapters, String displayTitle, String displayAuthor, String coverPath,
            double duration, int playMethod, String mediaPlayer, StreamInfo deviceInfo, String date, String dayOfWeek,
            Double timeListening, double startTime, double currentTime, long startedAt, long updatedAt, ExternalId user) {
        // The first 23 elements are required; user may be left out.
        if ((seen & 8388607) != 8388607) {
            // 8388607 is 2^23 − 1, bits 0 to 22. Seen 8388607 or 16777215 passes, while 8388606
            // (id unseen) throws before any field is set.
            PluginExceptionsKt.throwMissingFieldException(seen, 8388607, SessionSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.userId = userId;
        this.libraryId = libraryId;
        this.libraryItemId = libraryItemId;
        this.bookId = bookId;
        this.episodeId = episodeId;
        this.mediaType = mediaType;
        this.mediaMetadata = mediaMetadata;
        this.chapters = chapters;
        this.displayTitle = displayTitle;
        this.displayAuthor = displayAuthor;
        this.coverPath = coverPath;
        this.duration = duration;
        this.playMethod = playMethod;
        this.mediaPlayer = mediaPlayer;
        this.deviceInfo = deviceInfo;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.timeListening = timeListening;
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.startedAt = startedAt;
        this.updatedAt = updatedAt;
        // Bit 23 (8388608) marks user as present; without it user is null whatever was passed.
        this.user = (seen & 8388608) == 0 ? null : user;
    }
}
