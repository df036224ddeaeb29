package unnamed;

/** Podcast library settings of the library form; high/low are the finish thresholds (percent complete, seconds remaining). */
public final class PodcastSettings {
    public final int coverAspectRatio;
    public final boolean disableWatcher;
    public final String podcastSearchRegion;
    public final Integer high;
    public final Integer low;

    public PodcastSettings(int coverAspectRatio, boolean disableWatcher, String podcastSearchRegion, Integer high, Integer low) {
        this.coverAspectRatio = coverAspectRatio;
        this.disableWatcher = disableWatcher;
        this.podcastSearchRegion = podcastSearchRegion;
        this.high = high;
        this.low = low;
    }
}
