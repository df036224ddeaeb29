package unnamed;

/** View model of SwitchingProvider index 15: the podcast repository and a SessionRepository over the module's bundle. */
public final class SessionCoordinator extends BaseViewModel {
    public final PodcastRepository podcasts;
    public final SessionRepository repository;

    public SessionCoordinator(PodcastRepository podcasts, SessionRepository repository) {
        this.podcasts = podcasts;
        this.repository = repository;
    }
}
