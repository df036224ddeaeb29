package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

// A repository the component fills in two ways (R8-merged): field by field for PodcastUpdater (case 9), or over the cache store (cases 14, 20).
public final class CompositeRepository {
    public ServerApi api;
    public RepositoryBundle bundle;
    public ConfigSource config;
    public PodcastRepository podcasts;
    public CoroutineDispatcher dispatcher;
    public CacheStore cache;

    public CompositeRepository() {
    }

    public CompositeRepository(CacheStore cache, PodcastRepository podcasts) {
        this.cache = cache;
        this.podcasts = podcasts;
    }
}
