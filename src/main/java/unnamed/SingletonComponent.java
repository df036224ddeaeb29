package unnamed;

/** The application's component as the Hilt entry points see it. */
public abstract class SingletonComponent implements RetainedComponentEntryPoint {
    public AppComponent singletonComponent;
}
