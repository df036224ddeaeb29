package unnamed;

/** Assisted view model factory 6 of 15 (SwitchingProvider index 28): the add-podcast screen's, keyed by AddPodcastViewModel's name. */
public final class Provider28 {
    public final SwitchingProvider provider;

    public Provider28(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The add-podcast form for the library, over the server API and the tree's calls (PodcastCalls, kind 3: the API, the
    // local libraries' folders held as PrefStringPref's content, the local tables' repository).
    public AddPodcastViewModel create(String libraryId) {
        AppComponent component = provider.component;
        ServerApi api = ((ServerGateway) component.apiProvider.get()).api;
        FolderCache folders = new FolderCache(((AppDatabase) component.userPreferences.get()).libraryQueries,
                (kotlinx.serialization.json.Json) component.jsonCodec.get());
        return new AddPodcastViewModel(api, new PodcastCalls(api, new PrefStringPref(folders), component.libraryRepository()), libraryId);
    }
}
