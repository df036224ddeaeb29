package unnamed;

// The fields of a book that a metadata match can fill in.
public enum BookField {
    Cover, Title, Subtitle, Authors, Narrators, Publisher, PublishedYear, Description, Isbn, Asin, Abridged, Genres, Tags, Series
}
