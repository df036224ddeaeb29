/*
 * Holds one book's metadata as final fields: text values, the author, narrator, genre, tag and
 * series lists, and an abridged flag. copy builds a new draft by choosing each field from either
 * the source draft or the given arguments. equals, hashCode and toString each cover all thirteen
 * fields, and equals and hashCode dereference most of them, so those fields must be non-null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BookMatchDraft {
    public final String title;
    public final String subtitle;
    public final List authors;
    public final List narrators;
    public final String publisher;
    public final String publishedYear;
    public final String description;
    public final String isbn;
    public final String asin;
    public final boolean abridged;
    public final List genres;
    public final List tags;
    public final List series;

    public BookMatchDraft(String title, String subtitle, List authors, List narrators, String publisher, String publishedYear, String description, String isbn, String asin, boolean abridged, List genres, List tags, List series) {
        this.title = title;
        this.subtitle = subtitle;
        this.authors = authors;
        this.narrators = narrators;
        this.publisher = publisher;
        this.publishedYear = publishedYear;
        this.description = description;
        this.isbn = isbn;
        this.asin = asin;
        this.abridged = abridged;
        this.genres = genres;
        this.tags = tags;
        this.series = series;
    }

    // Each bit set in mask keeps the source's value for the matching field.
    public static BookMatchDraft copy(BookMatchDraft source, String title, String subtitle, List authors, List narrators, String publisher, String publishedYear, String description, String isbn, String asin, boolean abridged, List genres, List tags, List series, int mask) {
        // Bits follow constructor order, from 1 for title up to 0x1000 for series. Example: mask
        // 0x3 keeps the source's title and subtitle and takes the other eleven values from the
        // arguments. Mask 0 ignores source entirely, and 0x1FFF rebuilds source field for field.
        String newTitle = (mask & 1) != 0 ? source.title : title;
        String newSubtitle = (mask & 2) != 0 ? source.subtitle : subtitle;
        List newAuthors = (mask & 4) != 0 ? source.authors : authors;
        List newNarrators = (mask & 8) != 0 ? source.narrators : narrators;
        String newPublisher = (mask & 0x10) != 0 ? source.publisher : publisher;
        String newPublishedYear = (mask & 0x20) != 0 ? source.publishedYear : publishedYear;
        String newDescription = (mask & 0x40) != 0 ? source.description : description;
        String newIsbn = (mask & 0x80) != 0 ? source.isbn : isbn;
        String newAsin = (mask & 0x100) != 0 ? source.asin : asin;
        boolean newAbridged = (mask & 0x200) != 0 ? source.abridged : abridged;
        List newGenres = (mask & 0x400) != 0 ? source.genres : genres;
        List newTags = (mask & 0x800) != 0 ? source.tags : tags;
        List newSeries = (mask & 0x1000) != 0 ? source.series : series;
        // The lists are passed by reference, so the new draft shares its list objects with source
        // or the caller.
        return new BookMatchDraft(newTitle, newSubtitle, newAuthors, newNarrators, newPublisher, newPublishedYear, newDescription, newIsbn, newAsin, newAbridged, newGenres, newTags, newSeries);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookMatchDraft)) {
            return false;
        }
        BookMatchDraft bookMatchDraft = (BookMatchDraft) obj;
        // Every String and List field of this draft must be non-null, because each one is
        // dereferenced. The abridged flag is compared by value, and genres and tags go through
        // Intrinsics.areEqual instead of equals.
        return this.title.equals(bookMatchDraft.title) && this.subtitle.equals(bookMatchDraft.subtitle) && this.authors.equals(bookMatchDraft.authors) && this.narrators.equals(bookMatchDraft.narrators) && this.publisher.equals(bookMatchDraft.publisher) && this.publishedYear.equals(bookMatchDraft.publishedYear) && this.description.equals(bookMatchDraft.description) && this.isbn.equals(bookMatchDraft.isbn) && this.asin.equals(bookMatchDraft.asin) && this.abridged == bookMatchDraft.abridged && Intrinsics.areEqual(this.genres, bookMatchDraft.genres) && Intrinsics.areEqual(this.tags, bookMatchDraft.tags) && this.series.equals(bookMatchDraft.series);
    }

    public final int hashCode() {
        // The chain is seeded with title's hash times 31. Each HashUtil call then takes the
        // running value, 31 and the next field in declaration order, from subtitle through tags.
        // Series' hash is added last, outside the chain. Title and series are dereferenced
        // directly, so both must be non-null.
        return this.series.hashCode() + HashUtil.c(HashUtil.c(HashUtil.d(HashUtil.b(HashUtil.b(HashUtil.b(HashUtil.b(HashUtil.b(HashUtil.c(HashUtil.c(HashUtil.b(this.title.hashCode() * 31, 31, this.subtitle), 31, this.authors), 31, this.narrators), 31, this.publisher), 31, this.publishedYear), 31, this.description), 31, this.isbn), 31, this.asin), 31, this.abridged), 31, this.genres), 31, this.tags);
    }

    public final String toString() {
        // Prints every field in declaration order as name=value inside BookMatchDraft(...), and
        // the lists print through their own toString.
        StringBuilder sb = new StringBuilder("BookMatchDraft(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", authors=");
        sb.append(this.authors);
        sb.append(", narrators=");
        sb.append(this.narrators);
        sb.append(", publisher=");
        sb.append(this.publisher);
        sb.append(", publishedYear=");
        sb.append(this.publishedYear);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isbn=");
        sb.append(this.isbn);
        sb.append(", asin=");
        sb.append(this.asin);
        sb.append(", abridged=");
        sb.append(this.abridged);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(")");
        return sb.toString();
    }
}
