package unnamed;

/** Assisted view model factory 6 of 15 (SwitchingProvider index 28): the add-podcast screen's, keyed by AddPodcastViewModel's name. */
public final class Provider28 {
    public final SwitchingProvider provider;

    public Provider28(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The add-podcast form for the library, over the server API and the local tables' repository.
    public AddPodcastViewModel create(String libraryId) {
        AppComponent component = provider.component;
        return new AddPodcastViewModel(((ServerGateway) component.apiProvider.get()).api, component.libraryRepository(), libraryId);
    }
}
