package unnamed;

/** View model of SwitchingProvider index 11, over the server calls and a prefs reader (a RepositoryAdapter). */
public final class ItemLoaderHolder extends BaseViewModel {
    public final RepositoryAdapter repository;

    public ItemLoaderHolder(RepositoryAdapter repository) {
        this.repository = repository;
    }
}
