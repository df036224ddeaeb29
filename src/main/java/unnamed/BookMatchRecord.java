/*
 * Holds one picked metadata match as fourteen fields and compares records by content.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** A metadata match picked for a book, as the match screen keeps it: texts, author/narrator lists, genres, tags and series. */
public final class BookMatchRecord {
    public final String cover;
    public final String title;
    public final String subtitle;
    /**
     * The lists are stored as passed in, so a caller that later changes one also changes this
     * record and its hash.
     */
    public final List authors;
    public final List narrators;
    public final String publisher;
    public final String publishedYear;
    public final String description;
    public final String isbn;
    public final String asin;
    /**
     * Boxed, so it holds three states: true, false or null. equals tells null apart from false.
     */
    public final Boolean abridged;
    public final List genres;
    public final List tags;
    public final List series;

    public BookMatchRecord(String cover, String title, String subtitle, List authors, List narrators, String publisher,
                           String publishedYear, String description, String isbn, String asin, Boolean abridged,
                           List genres, List tags, List series) {
        this.cover = cover;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookMatchRecord)) return false;
        BookMatchRecord that = (BookMatchRecord) other;
        // Every field takes part through Objects.equals, so two nulls match. List fields compare
        // element by element in order, so the same authors listed in a different order make two
        // records unequal.
        return Objects.equals(cover, that.cover) && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(authors, that.authors) && Objects.equals(narrators, that.narrators)
                && Objects.equals(publisher, that.publisher) && Objects.equals(publishedYear, that.publishedYear)
                && Objects.equals(description, that.description) && Objects.equals(isbn, that.isbn) && Objects.equals(asin, that.asin)
                && Objects.equals(abridged, that.abridged) && Objects.equals(genres, that.genres) && Objects.equals(tags, that.tags)
                && Objects.equals(series, that.series);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal records get equal hashes.
        return Objects.hash(cover, title, subtitle, authors, narrators, publisher, publishedYear, description, isbn, asin, abridged,
                genres, tags, series);
    }
}
