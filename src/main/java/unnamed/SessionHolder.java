package unnamed;

/** View model of SwitchingProvider index 16, over a RepositoryAdapter (kind 22) of the podcast repository. */
public final class SessionHolder extends BaseViewModel {
    public final RepositoryAdapter repository;

    public SessionHolder(RepositoryAdapter repository) {
        this.repository = repository;
    }
}
