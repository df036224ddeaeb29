package unnamed;

/** View model of SwitchingProvider index 14, over a CompositeRepository of the cache store and the podcast repository. */
public final class SyncHolder extends BaseViewModel {
    public final CompositeRepository repository;

    public SyncHolder(CompositeRepository repository) {
        this.repository = repository;
    }
}
