package unnamed;

// A repository over the server API and the podcast repository (R8-merged): for LogsViewModel (case 10) with the preferences, or over the cache store (case 20).
public final class ItemRepository {
    public final ServerApi api;
    public final PrefsAccessor accessor;
    public final CacheStore cache;
    public final PodcastRepository podcasts;

    public ItemRepository(ServerApi api, PrefsAccessor accessor, PodcastRepository podcasts) {
        this.api = api;
        this.accessor = accessor;
        this.cache = null;
        this.podcasts = podcasts;
    }

    public ItemRepository(CacheStore cache, PodcastRepository podcasts) {
        this.api = null;
        this.accessor = null;
        this.cache = cache;
        this.podcasts = podcasts;
    }
}
