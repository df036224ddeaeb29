package unnamed;

/** The activity-retained component, kept across configuration changes by RetainedComponentHolder. */
public final class RetainedComponent extends ServiceHolder {
    public final AppComponent singletonComponent;

    public RetainedComponent(SingletonComponent singleton) {
        super(singleton.singletonComponent);
        this.singletonComponent = singleton.singletonComponent;
    }
}
