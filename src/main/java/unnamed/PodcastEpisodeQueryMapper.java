package unnamed;

// Maps podcast episode rows of the local database (second query).
public final class PodcastEpisodeQueryMapper {
    public static final PodcastEpisodeQueryMapper INSTANCE = new PodcastEpisodeQueryMapper();

    private PodcastEpisodeQueryMapper() {
    }

    @Override
    public String toString() {
        return "PodcastEpisodeQueryMapper";
    }
}
