package unnamed;

/** A repository over the server calls and the media formatter; kind picks the merged origin (1 for SwitchingProvider index 12). */
public final class SharedRepository {
    public final ServerApi api;
    public final ItemApiClient formatter;
    public final byte kind;

    public SharedRepository(ServerApi api, ItemApiClient formatter, byte kind) {
        this.api = api;
        this.formatter = formatter;
        this.kind = kind;
    }
}
