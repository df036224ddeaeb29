package unnamed;

/** The components a view model factory builds a ViewModelComponentImpl from. */
public final class ComponentSource {
    public final SingletonComponent singleton;
    public final RetainedComponent retained;

    public ComponentSource(SingletonComponent singleton, RetainedComponent retained) {
        this.singleton = singleton;
        this.retained = retained;
    }
}
