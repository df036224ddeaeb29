package unnamed;

/**
 * The view model component's repository bundle. The module builds the plain one (kind 0, see
 * ModuleHolder.repositoryBundle); kind 26 wraps that one with a prefs accessor and the podcast
 * repository for LibraryHolder.
 */
public final class RepositoryBundle {
    public final byte kind;
    public final RepositoryBundle parent;
    public final PrefsAccessor accessor;
    public final PodcastRepository podcasts;

    public RepositoryBundle() {
        this(null, null, null, (byte) 0);
    }

    public RepositoryBundle(RepositoryBundle parent, PrefsAccessor accessor, PodcastRepository podcasts, byte kind) {
        this.kind = kind;
        this.parent = parent;
        this.accessor = accessor;
        this.podcasts = podcasts;
    }
}
