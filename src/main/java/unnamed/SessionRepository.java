package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two merged origins: (bundle, podcasts) for SessionCoordinator, and the no-argument one whose
 * podcasts and dispatcher (the default dispatcher) the component assigns, for ControllerLoader.
 */
public final class SessionRepository {
    public final RepositoryBundle bundle;
    public PodcastRepository podcasts;
    public CoroutineDispatcher dispatcher;

    public SessionRepository() {
        this.bundle = null;
    }

    public SessionRepository(RepositoryBundle bundle, PodcastRepository podcasts) {
        this.bundle = bundle;
        this.podcasts = podcasts;
    }
}
