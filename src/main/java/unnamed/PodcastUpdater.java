package unnamed;

// The view model of SwitchingProvider case 9 over its CompositeRepository; no screen in the tree reads more of it.
public final class PodcastUpdater extends BaseViewModel {
    public final CompositeRepository repository;

    public PodcastUpdater(CompositeRepository repository) {
        this.repository = repository;
    }
}
