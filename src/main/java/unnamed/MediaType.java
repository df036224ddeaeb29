package unnamed;

// A library's media type; UNKNOWN until one is chosen.
public enum MediaType {
    BOOK,
    PODCAST,
    UNKNOWN
}
