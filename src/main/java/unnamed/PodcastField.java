package unnamed;

// The fields of a podcast that a metadata match can fill in.
public enum PodcastField {
    Cover, Title, Author, Genres, RssFeedUrl, ItunesId, ReleaseDate, Explicit
}
