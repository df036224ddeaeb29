package unnamed;

/** Assisted view model factory 5 of 15 (SwitchingProvider index 27): the episode editor's, keyed by EditEpisodeViewModel's name. */
public final class Provider27 {
    public final SwitchingProvider provider;

    public Provider27(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The editor of the item's episode, over the server API and the local tables' repository.
    public EditEpisodeViewModel create(String itemId, String episodeId) {
        AppComponent component = provider.component;
        return new EditEpisodeViewModel(((ServerGateway) component.apiProvider.get()).api, component.libraryRepository(), itemId, episodeId);
    }
}
