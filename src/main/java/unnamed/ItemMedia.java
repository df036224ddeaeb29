package unnamed;

// The media of a library item: a book or a podcast.
public interface ItemMedia {
}
