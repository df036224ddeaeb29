package unnamed;

// The kind of item on the edit screen.
public enum MediaKind {
    Book, Podcast
}
