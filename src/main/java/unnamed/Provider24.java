package unnamed;

import androidx.datastore.core.DataStore;

/** Assisted view model factory 2 of 15 (SwitchingProvider index 24). */
public final class Provider24 {
    public final SwitchingProvider provider;

    public Provider24(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The book detail's view model (keyed by StateHolderViewModel's name in the assisted map), over the component's
    // library repository, progress queries, signed-in session and downloads.
    public StateHolderViewModel create(ScreenArgs args) {
        AppComponent component = provider.component;
        AppDatabase database = (AppDatabase) component.userPreferences.get();
        SessionHolder session = new SessionHolder(new SessionStore((DataStore) component.preferencesProvider.get()).user);
        ModuleRegistry registry = new ModuleRegistry(component.libraryRepository(), new LibraryDatabase(database.progressQueries),
                session, (DownloadRepository) component.downloadRepository.get());
        return new StateHolderViewModel(registry, (ServerApi) component.serverApi.get(), args);
    }
}
