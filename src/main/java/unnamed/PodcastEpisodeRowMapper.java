package unnamed;

// Maps podcast episode rows of the local database.
public final class PodcastEpisodeRowMapper {
    public static final PodcastEpisodeRowMapper INSTANCE = new PodcastEpisodeRowMapper();

    private PodcastEpisodeRowMapper() {
    }

    @Override
    public String toString() {
        return "PodcastEpisodeRowMapper";
    }
}
