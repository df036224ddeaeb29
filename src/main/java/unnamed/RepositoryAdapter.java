package unnamed;

/**
 * Two merged origins: the no-argument one holds the server calls and a prefs reader (the view model
 * of SwitchingProvider index 11); the kind-built one (22, 23) holds one handle: kind 22 the podcast
 * repository that the component passes, kind 23 a flow of it, which TimeRangeViewModel collects.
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
        // Guess: no caller shows which of the repository's two flows kind 23 stands for; counter is taken.
        this.handle = kind == 23 ? podcasts.counter : podcasts;
    }
}
