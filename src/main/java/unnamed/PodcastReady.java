package unnamed;

// The podcast feed was read and the draft can be filled.
public final class PodcastReady {
    public static final PodcastReady INSTANCE = new PodcastReady();

    private PodcastReady() {
    }

    @Override
    public String toString() {
        return "PodcastReady";
    }
}
