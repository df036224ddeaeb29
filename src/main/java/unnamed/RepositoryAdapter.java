package unnamed;

/**
 * Two merged origins: the no-argument one holds the server calls and a prefs reader (the view model
 * of SwitchingProvider index 11); the kind-built one (22, 23) holds one handle, the podcast
 * repository that the component passes (TimeRangeViewModel reads it as handle).
 */
public final class RepositoryAdapter {
    public final byte kind;
    public final Object handle;
    public ServerApi api;
    public PrefsReader reader;

    public RepositoryAdapter() {
        this.kind = 0;
        this.handle = null;
    }

    public RepositoryAdapter(PodcastRepository podcasts, byte kind) {
        this.kind = kind;
        this.handle = podcasts;
    }
}
