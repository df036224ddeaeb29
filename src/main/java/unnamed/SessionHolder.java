package unnamed;

/**
 * View model of SwitchingProvider index 16, over a RepositoryAdapter (kind 22) of the podcast repository. Built over a
 * session's user flow, it is the signed-in session as the book detail reads it (ModuleRegistry.session): its current
 * user (SessionStore.user).
 */
public final class SessionHolder extends BaseViewModel {
    public final RepositoryAdapter repository;
    public final ProgressFlow current;

    public SessionHolder(RepositoryAdapter repository) {
        this.repository = repository;
        this.current = null;
    }

    public SessionHolder(ProgressFlow current) {
        this.repository = null;
        this.current = current;
    }
}
