package unnamed;

/** View model of SwitchingProvider index 19, over the podcast repository. */
public final class TimeRangeHolder extends BaseViewModel {
    public final PodcastRepository podcasts;

    public TimeRangeHolder(PodcastRepository podcasts) {
        this.podcasts = podcasts;
    }
}
