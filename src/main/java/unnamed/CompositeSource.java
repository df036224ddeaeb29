package unnamed;

// ItemsLoader's source: the server API and the formatter's preferences (SwitchingProvider case 0).
public final class CompositeSource {
    public final ServerApi api;
    public final ItemApiClient prefs;

    public CompositeSource(ServerApi api, ItemApiClient prefs) {
        this.api = api;
        this.prefs = prefs;
    }
}
