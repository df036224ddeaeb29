/*
 * Immutable form of a podcast item's metadata with thirteen elements, built by
 * PodcastMetadataSerializer through the seen-mask constructor. An element absent from seen falls
 * back to null, except genres, which falls back to an empty list, and explicit, which falls back
 * to false. The shorter constructor can set only title, author and description. equals, hashCode
 * and toString cover all thirteen fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

// The metadata of a podcast item (media.metadata); every element is optional.
@Serializable
public final class PodcastMetadata implements Payload {
    public static final Companion Companion = new Companion();
    public final String title;
    public final String author;
    public final String description;
    public final String releaseDate;
    public final List genres;
    public final String feedUrl;
    public final String imageUrl;
    public final String itunesPageUrl;
    public final Integer itunesId;
    public final Integer itunesArtistId;
    public final boolean explicit;
    public final String language;
    public final String type;

    // Deserialization constructor: bit i of seen marks element i as present.
    public PodcastMetadata(int seen, String title, String author, String description, String releaseDate, List genres,
                           String feedUrl, String imageUrl, String itunesPageUrl, Integer itunesId, Integer itunesArtistId,
                           boolean explicit, String language, String type) {
        this.title = (seen & 1) == 0 ? null : title;
        this.author = (seen & 2) == 0 ? null : author;
        this.description = (seen & 4) == 0 ? null : description;
        this.releaseDate = (seen & 8) == 0 ? null : releaseDate;
        // genres is never null after construction: a missing element and a decoded null both
        // become EmptyList.INSTANCE, which equals and the serializer depend on.
        this.genres = (seen & 0x10) == 0 || genres == null ? EmptyList.INSTANCE : genres;
        this.feedUrl = (seen & 0x20) == 0 ? null : feedUrl;
        this.imageUrl = (seen & 0x40) == 0 ? null : imageUrl;
        this.itunesPageUrl = (seen & 0x80) == 0 ? null : itunesPageUrl;
        this.itunesId = (seen & 0x100) == 0 ? null : itunesId;
        this.itunesArtistId = (seen & 0x200) == 0 ? null : itunesArtistId;
        // explicit is true only when bit 0x400 is set and the decoded value is true; a missing
        // element reads as false.
        this.explicit = (seen & 0x400) != 0 && explicit;
        this.language = (seen & 0x800) == 0 ? null : language;
        this.type = (seen & 0x1000) == 0 ? null : type;
    }

    // Defaults constructor: a set bit in defaults leaves that element at its default.
    public PodcastMetadata(int defaults, String title, String author, String description) {
        // ~defaults & 7 flips the low three bits, so a defaults bit for title, author or
        // description clears that seen bit and stores null. Example: defaults 2 gives seen 5,
        // keeping title and description and dropping author; elements 3 to 12 never enter the mask
        // and take their fallbacks.
        this(~defaults & 7, title, author, description, null, null, null, null, null, null, null, false, null, null);
    }

    /**
     * This method and Companion.serializer() both return the same INSTANCE.
     */
    public static KSerializer serializer() {
        return PodcastMetadataSerializer.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PodcastMetadata)) {
            return false;
        }
        PodcastMetadata o = (PodcastMetadata) other;
        // genres.equals cannot throw here because the constructor never leaves genres null.
        return Objects.equals(title, o.title) && Objects.equals(author, o.author) && Objects.equals(description, o.description)
                && Objects.equals(releaseDate, o.releaseDate) && genres.equals(o.genres) && Objects.equals(feedUrl, o.feedUrl)
                && Objects.equals(imageUrl, o.imageUrl) && Objects.equals(itunesPageUrl, o.itunesPageUrl)
                && Objects.equals(itunesId, o.itunesId) && Objects.equals(itunesArtistId, o.itunesArtistId)
                && explicit == o.explicit && Objects.equals(language, o.language) && Objects.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, author, description, releaseDate, genres, feedUrl, imageUrl, itunesPageUrl, itunesId,
                itunesArtistId, explicit, language, type);
    }

    @Override
    public String toString() {
        return "PodcastMetadata(title=" + title + ", author=" + author + ", description=" + description + ", releaseDate="
                + releaseDate + ", genres=" + genres + ", feedUrl=" + feedUrl + ", imageUrl=" + imageUrl + ", itunesPageUrl="
                + itunesPageUrl + ", itunesId=" + itunesId + ", itunesArtistId=" + itunesArtistId + ", explicit=" + explicit
                + ", language=" + language + ", type=" + type + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return PodcastMetadataSerializer.INSTANCE;
        }
    }
}
