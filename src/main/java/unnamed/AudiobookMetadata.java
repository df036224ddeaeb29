/*
 * Holds one immutable metadata record of nineteen nullable fields: twelve strings, four lists, an
 * Integer id and two Boolean flags. Two constructors fill it, each gated by an int bit mask in
 * which each bit stands for one field in the order title, subtitle, authors, author, narrators,
 * series, genres, publishedYear and on through type. One constructor treats a set bit as "leave
 * null" (for all fields but title and genres); the other treats a cleared bit as "leave null". The
 * $childSerializers table, equals, hashCode and toString walk the fields in that same order.
 */
package unnamed;

import kotlin.Lazy;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;

@SerialModel
public final class AudiobookMetadata {

    public static final AudiobookMetadataCompanion Companion = new AudiobookMetadataCompanion();
    /**
     * There is one slot per field in constructor order, nineteen in all. Only slots 2, 4, 5 and 6
     * hold a Lazy; these are authors, narrators, series and genres, the four list fields. The rest
     * are null. PUBLICATION mode lets concurrent first reads each run the initializer, but every
     * reader then sees the single value that was published first. Adding or reordering a field
     * means shifting these slots with it.
     */
    public static final Lazy[] $childSerializers = {null, null, Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 8)), null, Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 9)), Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 10)), Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 11)), null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * The fields are declared in a different order from the constructor parameters; equals,
     * hashCode, toString and both masks follow the parameter order, not this one.
     */
    public final List authors;
    public final String author;
    public final String subtitle;
    public final String title;
    public final List genres;
    public final String description;
    public final String releaseDate;
    public final String feedUrl;
    public final String isbn;
    public final String asin;
    public final String language;
    public final String type;
    public final String publishedYear;
    public final String publisher;
    public final Boolean explicit;
    public final Boolean abridged;
    public final List series;
    public final List narrators;
    public final Integer itunesId;

    // a set bit in mask drops the matching argument; title and genres are always taken
    public AudiobookMetadata(String title, String subtitle, ArrayList authors, String author, List narrators, ArrayList series, List genres, String publishedYear, String publisher, String description, String releaseDate, String feedUrl, String isbn, String asin, Integer itunesId, String language, Boolean explicit, Boolean abridged, String type, int mask) {
        // Bit values double per parameter position, from 2 for subtitle to 262144 for type. Values
        // 1 and 64 belong to title and genres and are never tested. For example, mask 2050 (2 +
        // 2048) keeps every argument except subtitle and feedUrl, which become null.
        this.title = title;
        this.subtitle = (mask & 2) != 0 ? null : subtitle;
        this.authors = (mask & 4) != 0 ? null : authors;
        this.author = (mask & 8) != 0 ? null : author;
        this.narrators = (mask & 16) != 0 ? null : narrators;
        this.series = (mask & 32) != 0 ? null : series;
        this.genres = genres;
        this.publishedYear = (mask & 128) != 0 ? null : publishedYear;
        this.publisher = (mask & 256) != 0 ? null : publisher;
        this.description = (mask & 512) != 0 ? null : description;
        this.releaseDate = (mask & 1024) != 0 ? null : releaseDate;
        this.feedUrl = (mask & 2048) != 0 ? null : feedUrl;
        this.isbn = (mask & 4096) != 0 ? null : isbn;
        this.asin = (mask & 8192) != 0 ? null : asin;
        this.itunesId = (mask & 16384) != 0 ? null : itunesId;
        this.language = (mask & 32768) != 0 ? null : language;
        this.explicit = (mask & 65536) != 0 ? null : explicit;
        this.abridged = (mask & 131072) != 0 ? null : abridged;
        this.type = (mask & 262144) != 0 ? null : type;
    }

    /**
     * Compares fields with Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals, so lists match element by element under the List contract. The && chain stops
     * at the first differing field. Because the class is final, the instanceof test keeps the
     * relation symmetric.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudiobookMetadata)) {
            return false;
        }
        AudiobookMetadata audiobookMetadata = (AudiobookMetadata) obj;
        return Intrinsics.areEqual(this.title, audiobookMetadata.title) && Intrinsics.areEqual(this.subtitle, audiobookMetadata.subtitle) && Intrinsics.areEqual(this.authors, audiobookMetadata.authors) && Intrinsics.areEqual(this.author, audiobookMetadata.author) && Intrinsics.areEqual(this.narrators, audiobookMetadata.narrators) && Intrinsics.areEqual(this.series, audiobookMetadata.series) && Intrinsics.areEqual(this.genres, audiobookMetadata.genres) && Intrinsics.areEqual(this.publishedYear, audiobookMetadata.publishedYear) && Intrinsics.areEqual(this.publisher, audiobookMetadata.publisher) && Intrinsics.areEqual(this.description, audiobookMetadata.description) && Intrinsics.areEqual(this.releaseDate, audiobookMetadata.releaseDate) && Intrinsics.areEqual(this.feedUrl, audiobookMetadata.feedUrl) && Intrinsics.areEqual(this.isbn, audiobookMetadata.isbn) && Intrinsics.areEqual(this.asin, audiobookMetadata.asin) && Intrinsics.areEqual(this.itunesId, audiobookMetadata.itunesId) && Intrinsics.areEqual(this.language, audiobookMetadata.language) && Intrinsics.areEqual(this.explicit, audiobookMetadata.explicit) && Intrinsics.areEqual(this.abridged, audiobookMetadata.abridged) && Intrinsics.areEqual(this.type, audiobookMetadata.type);
    }

    /**
     * Folds the fields in equals order with a multiply-by-31 step per field, counting a null field
     * as 0, and skips the multiply after the last field. Int overflow wraps silently. A record
     * with every field null hashes to 0; one with only type set hashes to type.hashCode(). A field
     * added to equals must be added here too, or equal objects could hash differently.
     */
    public final int hashCode() {
        int hash = (this.title == null ? 0 : this.title.hashCode()) * 31;
        String str = this.subtitle;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.authors;
        int hash3 = (hash2 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.author;
        int hash4 = (hash3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list2 = this.narrators;
        int hash5 = (hash4 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.series;
        int hash6 = (hash5 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List list4 = this.genres;
        int hash7 = (hash6 + (list4 == null ? 0 : list4.hashCode())) * 31;
        String str3 = this.publishedYear;
        int hash8 = (hash7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.publisher;
        int hash9 = (hash8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.description;
        int hash10 = (hash9 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.releaseDate;
        int hash11 = (hash10 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.feedUrl;
        int hash12 = (hash11 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.isbn;
        int hash13 = (hash12 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.asin;
        int hash14 = (hash13 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Integer num = this.itunesId;
        int hash15 = (hash14 + (num == null ? 0 : num.hashCode())) * 31;
        String str10 = this.language;
        int hash16 = (hash15 + (str10 == null ? 0 : str10.hashCode())) * 31;
        Boolean bool = this.explicit;
        int hash17 = (hash16 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.abridged;
        int hash18 = (hash17 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str11 = this.type;
        return hash18 + (str11 != null ? str11.hashCode() : 0);
    }

    /**
     * Prints the label Metadata rather than the class name, then each field as name=value in
     * constructor order; StringBuilder.append prints null fields as null. The last call receives
     * the type value and the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", authors=");
        sb.append(this.authors);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", narrators=");
        sb.append(this.narrators);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", publishedYear=");
        sb.append(this.publishedYear);
        sb.append(", publisher=");
        sb.append(this.publisher);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", releaseDate=");
        sb.append(this.releaseDate);
        sb.append(", feedUrl=");
        sb.append(this.feedUrl);
        sb.append(", isbn=");
        sb.append(this.isbn);
        sb.append(", asin=");
        sb.append(this.asin);
        sb.append(", itunesId=");
        sb.append(this.itunesId);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", explicit=");
        sb.append(this.explicit);
        sb.append(", abridged=");
        sb.append(this.abridged);
        sb.append(", type=");
        return ObjectUtils.appendAndBuild(sb, this.type, ")");
    }

    // a cleared bit in i leaves the matching field null
    public AudiobookMetadata(int i, String title, String subtitle, List authors, String author, List narrators, List series, List genres, String publishedYear, String publisher, String description, String releaseDate, String feedUrl, String isbn, String asin, Integer itunesId, String language, Boolean explicit, Boolean abridged, String type) {
        // The bit values are the same as in the other constructor, but here bit 1 gates title and
        // bit 64 gates genres too, so every field is gated. Example: i = 65 (1 + 64) keeps only
        // title and genres, and i = 524287 (all nineteen bits set) keeps every argument.
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((i & 4) == 0) {
            this.authors = null;
        } else {
            this.authors = authors;
        }
        if ((i & 8) == 0) {
            this.author = null;
        } else {
            this.author = author;
        }
        if ((i & 16) == 0) {
            this.narrators = null;
        } else {
            this.narrators = narrators;
        }
        if ((i & 32) == 0) {
            this.series = null;
        } else {
            this.series = series;
        }
        if ((i & 64) == 0) {
            this.genres = null;
        } else {
            this.genres = genres;
        }
        if ((i & 128) == 0) {
            this.publishedYear = null;
        } else {
            this.publishedYear = publishedYear;
        }
        if ((i & 256) == 0) {
            this.publisher = null;
        } else {
            this.publisher = publisher;
        }
        if ((i & 512) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((i & 1024) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = releaseDate;
        }
        if ((i & 2048) == 0) {
            this.feedUrl = null;
        } else {
            this.feedUrl = feedUrl;
        }
        if ((i & 4096) == 0) {
            this.isbn = null;
        } else {
            this.isbn = isbn;
        }
        if ((i & 8192) == 0) {
            this.asin = null;
        } else {
            this.asin = asin;
        }
        if ((i & 16384) == 0) {
            this.itunesId = null;
        } else {
            this.itunesId = itunesId;
        }
        if ((32768 & i) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((65536 & i) == 0) {
            this.explicit = null;
        } else {
            this.explicit = explicit;
        }
        if ((131072 & i) == 0) {
            this.abridged = null;
        } else {
            this.abridged = abridged;
        }
        if ((i & 262144) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
    }
}
