/*
 * Carries the metadata sent when creating a podcast as an immutable value with field-by-field
 * equality, hashing and text form. The plain constructor builds it in code. The second takes the
 * bitmask of elements a kotlinx.serialization decoder saw and rejects input lacking a required
 * one. Companion.serializer() hands out MediaMetadataSerializer, whose descriptor that check also
 * uses.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

// The metadata of a podcast being created (CreatePodcastRequest.media.metadata).
@Serializable
public final class MediaMetadata {
    public static final Companion Companion = new Companion();
    /**
     * One slot per property in declaration order, so index 4 is genres: the only property needing
     * a child serializer, a list of strings, built lazily once. The null slots need none here.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null, null, null, null, null, null, null, null};
    public final String title;
    public final String author;
    public final String description;
    public final String releaseDate;
    /**
     * Declared as a raw List; the slot 4 serializer decodes it as a list of strings.
     */
    public final List genres;
    public final String feedUrl;
    public final String imageUrl;
    public final String itunesPageUrl;
    /**
     * Boxed Integers so that either iTunes id can be null.
     */
    public final Integer itunesId;
    public final Integer itunesArtistId;
    public final String language;
    public final boolean explicit;
    public final String type;

    public MediaMetadata(String title, String author, String description, String releaseDate, List genres, String feedUrl,
                         String imageUrl, String itunesPageUrl, Integer itunesId, Integer itunesArtistId, String language,
                         boolean explicit, String type) {
        this.title = title;
        this.author = author;
        this.description = description;
        this.releaseDate = releaseDate;
        this.genres = genres;
        this.feedUrl = feedUrl;
        this.imageUrl = imageUrl;
        this.itunesPageUrl = itunesPageUrl;
        this.itunesId = itunesId;
        this.itunesArtistId = itunesArtistId;
        this.language = language;
        this.explicit = explicit;
        this.type = type;
    }

    // Deserialization constructor: every element but explicit (bit 11) is required.
    public MediaMetadata(int seen, String title, String author, String description, String releaseDate, List genres,
                         String feedUrl, String imageUrl, String itunesPageUrl, Integer itunesId, Integer itunesArtistId,
                         String language, boolean explicit, String type) {
        // Java requires the this(...) call to come first, so the fields are set before the mask is
        // checked. explicit is kept only when bit 0x800 was seen; otherwise it is false, so seen
        // 0x17ff with explicit true still stores false.
        this(title, author, description, releaseDate, genres, feedUrl, imageUrl, itunesPageUrl, itunesId, itunesArtistId,
                language, (seen & 0x800) != 0 && explicit, type);
        // 0x17ff sets bits 0 to 10 and 12, the twelve elements other than explicit. Seen 0x1fff or
        // 0x17ff passes, while 0x17fe (title unseen) throws, with the descriptor used to report
        // which element is absent.
        if ((seen & 0x17ff) != 0x17ff) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x17ff, MediaMetadataSerializer.INSTANCE.getDescriptor());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata o = (MediaMetadata) other;
        // Objects.equals throughout, so a null field equals only null; genres compares by
        // List.equals, element by element in order.
        return Objects.equals(title, o.title) && Objects.equals(author, o.author) && Objects.equals(description, o.description)
                && Objects.equals(releaseDate, o.releaseDate) && Objects.equals(genres, o.genres) && Objects.equals(feedUrl, o.feedUrl)
                && Objects.equals(imageUrl, o.imageUrl) && Objects.equals(itunesPageUrl, o.itunesPageUrl)
                && Objects.equals(itunesId, o.itunesId) && Objects.equals(itunesArtistId, o.itunesArtistId)
                && Objects.equals(language, o.language) && explicit == o.explicit && Objects.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, author, description, releaseDate, genres, feedUrl, imageUrl, itunesPageUrl, itunesId,
                itunesArtistId, language, explicit, type);
    }

    @Override
    public String toString() {
        return "MediaMetadata(title=" + title + ", author=" + author + ", description=" + description + ", releaseDate="
                + releaseDate + ", genres=" + genres + ", feedUrl=" + feedUrl + ", imageUrl=" + imageUrl + ", itunesPageUrl="
                + itunesPageUrl + ", itunesId=" + itunesId + ", itunesArtistId=" + itunesArtistId + ", language=" + language
                + ", explicit=" + explicit + ", type=" + type + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return MediaMetadataSerializer.INSTANCE;
        }
    }
}
