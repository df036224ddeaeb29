package unnamed;

// The kind of media a library holds.
public enum MediaType {
    BOOK,
    PODCAST,
    UNKNOWN
}
