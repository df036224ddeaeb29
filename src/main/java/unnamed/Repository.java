package unnamed;

// The data source of FeedViewModel (case 3, with the preferences) and of PodcastEditViewModel (case 6, with the repository bundle).
public final class Repository {
    // The companion; the component reads it only to initialise the class.
    public static final Object COMPANION = new Object();

    public final ServerApi api;
    public final PrefsReader reader;
    public final RepositoryBundle bundle;

    public Repository(ServerApi api, PrefsReader reader) {
        this.api = api;
        this.reader = reader;
        this.bundle = null;
    }

    public Repository(ServerApi api, RepositoryBundle bundle) {
        this.api = api;
        this.reader = null;
        this.bundle = bundle;
    }
}
