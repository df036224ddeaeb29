/*
 * Holds every editable metadata value for a book or podcast item as one immutable value: twenty
 * final fields set in order by the main constructor. A second constructor fills omitted fields
 * with empty strings, empty lists or false, and copy$default builds a changed copy from an
 * existing instance, taking each field either from that instance or from the arguments according
 * to a bit mask. equals, hashCode and toString all cover the same twenty fields, so two forms with
 * identical values compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;

// Form values of the edit-item Details tab (book and podcast metadata), a data class copied per change.
public final class Details {
    public final String title;
    public final String subtitle;
    /**
     * authors, narrators, series, genres and tags are untyped lists; the defaults constructor uses
     * the shared EmptyList for each, and equality compares them as lists.
     */
    public final List authors;
    public final List narrators;
    public final List series;
    public final List genres;
    public final List tags;
    public final String publishedYear;
    public final String publisher;
    public final String description;
    public final String isbn;
    public final String asin;
    public final String language;
    public final boolean explicit;
    public final boolean abridged;
    public final String author;
    public final String rssFeedUrl;
    public final String itunesId;
    public final String releaseDate;
    public final String type;

    /**
     * Stores each argument as given; no field is checked, so nulls pass straight through.
     */
    public Details(String title, String subtitle, List authors, List narrators, List series, List genres, List tags, String publishedYear, String publisher, String description, String isbn, String asin, String language, boolean explicit, boolean abridged, String author, String rssFeedUrl, String itunesId, String releaseDate, String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.authors = authors;
        this.narrators = narrators;
        this.series = series;
        this.genres = genres;
        this.tags = tags;
        this.publishedYear = publishedYear;
        this.publisher = publisher;
        this.description = description;
        this.isbn = isbn;
        this.asin = asin;
        this.language = language;
        this.explicit = explicit;
        this.abridged = abridged;
        this.author = author;
        this.rssFeedUrl = rssFeedUrl;
        this.itunesId = itunesId;
        this.releaseDate = releaseDate;
        this.type = type;
    }

    // Defaults constructor: a set bit in mask gives that field its default (abridged is always false).
    public Details(String title, String subtitle, List authors, List narrators, List series, List genres, List tags, String publishedYear, String publisher, String description, String isbn, String asin, String language, boolean explicit, String author, String rssFeedUrl, String itunesId, String releaseDate, String type, int mask) {
        // Each field has its own bit in declaration order, from 1 for title up to 524288 for type;
        // for example mask 5 (1 + 4) gives an empty title and empty authors and keeps the rest as
        // passed. Bit 16384 belongs to abridged, which has no parameter here, so it is not tested.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : subtitle, (mask & 4) != 0 ? EmptyList.INSTANCE : authors, (mask & 8) != 0 ? EmptyList.INSTANCE : narrators, (mask & 16) != 0 ? EmptyList.INSTANCE : series, (mask & 32) != 0 ? EmptyList.INSTANCE : genres, (mask & 64) != 0 ? EmptyList.INSTANCE : tags, (mask & 128) != 0 ? "" : publishedYear, (mask & 256) != 0 ? "" : publisher, (mask & 512) != 0 ? "" : description, (mask & 1024) != 0 ? "" : isbn, (mask & 2048) != 0 ? "" : asin, (mask & 4096) != 0 ? "" : language, (mask & 8192) != 0 ? false : explicit, false, (mask & 32768) != 0 ? "" : author, (mask & 65536) != 0 ? "" : rssFeedUrl, (mask & 131072) != 0 ? "" : itunesId, (mask & 262144) != 0 ? "" : releaseDate, (mask & 524288) != 0 ? "" : type);
    }

    /**
     * Builds a new instance where a set bit keeps d's field and a clear bit takes the argument,
     * using the same bit order as the defaults constructor. For example, a mask with every bit but
     * 1 set (1048574) copies d with only the title replaced; mask 0 ignores d entirely.
     */
    public static Details copy$default(Details d, String title, String subtitle, List authors, List narrators, List series, List genres, List tags, String publishedYear, String publisher, String description, String isbn, String asin, String language, boolean explicit, boolean abridged, String author, String rssFeedUrl, String itunesId, String releaseDate, String type, int mask) {
        return new Details((mask & 1) != 0 ? d.title : title, (mask & 2) != 0 ? d.subtitle : subtitle, (mask & 4) != 0 ? d.authors : authors, (mask & 8) != 0 ? d.narrators : narrators, (mask & 16) != 0 ? d.series : series, (mask & 32) != 0 ? d.genres : genres, (mask & 64) != 0 ? d.tags : tags, (mask & 128) != 0 ? d.publishedYear : publishedYear, (mask & 256) != 0 ? d.publisher : publisher, (mask & 512) != 0 ? d.description : description, (mask & 1024) != 0 ? d.isbn : isbn, (mask & 2048) != 0 ? d.asin : asin, (mask & 4096) != 0 ? d.language : language, (mask & 8192) != 0 ? d.explicit : explicit, (mask & 16384) != 0 ? d.abridged : abridged, (mask & 32768) != 0 ? d.author : author, (mask & 65536) != 0 ? d.rssFeedUrl : rssFeedUrl, (mask & 131072) != 0 ? d.itunesId : itunesId, (mask & 262144) != 0 ? d.releaseDate : releaseDate, (mask & 524288) != 0 ? d.type : type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Details)) return false;
        Details o = (Details) other;
        // Compares all twenty fields with Objects.equals, so null matches only null and lists
        // match when they hold equal elements in the same order; the two booleans compare
        // directly.
        return Objects.equals(title, o.title) && Objects.equals(subtitle, o.subtitle) && Objects.equals(authors, o.authors) && Objects.equals(narrators, o.narrators) && Objects.equals(series, o.series) && Objects.equals(genres, o.genres) && Objects.equals(tags, o.tags) && Objects.equals(publishedYear, o.publishedYear) && Objects.equals(publisher, o.publisher) && Objects.equals(description, o.description) && Objects.equals(isbn, o.isbn) && Objects.equals(asin, o.asin) && Objects.equals(language, o.language) && explicit == o.explicit && abridged == o.abridged && Objects.equals(author, o.author) && Objects.equals(rssFeedUrl, o.rssFeedUrl) && Objects.equals(itunesId, o.itunesId) && Objects.equals(releaseDate, o.releaseDate) && Objects.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the booleans and hashes the same twenty fields that equals compares,
        // so equal forms always hash alike.
        return Objects.hash(title, subtitle, authors, narrators, series, genres, tags, publishedYear, publisher, description, isbn, asin, language, explicit, abridged, author, rssFeedUrl, itunesId, releaseDate, type);
    }

    @Override
    public String toString() {
        // Prints every field, including the full description and list contents, in declaration
        // order.
        return "Details(title=" + title + ", subtitle=" + subtitle + ", authors=" + authors + ", narrators=" + narrators + ", series=" + series + ", genres=" + genres + ", tags=" + tags + ", publishedYear=" + publishedYear + ", publisher=" + publisher + ", description=" + description + ", isbn=" + isbn + ", asin=" + asin + ", language=" + language + ", explicit=" + explicit + ", abridged=" + abridged + ", author=" + author + ", rssFeedUrl=" + rssFeedUrl + ", itunesId=" + itunesId + ", releaseDate=" + releaseDate + ", type=" + type + ")";
    }
}
