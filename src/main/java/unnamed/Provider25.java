package unnamed;

/** Assisted view model factory 3 of 15 (SwitchingProvider index 25). */
public final class Provider25 {
    public final SwitchingProvider provider;

    public Provider25(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The episode screen's view model (keyed by EpisodeViewModel's name in the assisted map).
    public EpisodeViewModel create(String itemId, String episodeId) {
        return new EpisodeViewModel(provider.component, itemId, episodeId);
    }
}
