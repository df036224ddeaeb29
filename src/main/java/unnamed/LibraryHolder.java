package unnamed;

/** View model of SwitchingProvider index 22, over a RepositoryBundle (kind 26). */
public final class LibraryHolder extends BaseViewModel {
    public final RepositoryBundle repository;

    public LibraryHolder(RepositoryBundle repository) {
        this.repository = repository;
    }
}
