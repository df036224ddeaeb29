package unnamed;

// The formatter's preferences as a repository holds them (R8-merged): kind 0 for Repository (case 3), kind 2 for ConfigSource and RepositoryAdapter.
public final class PrefsReader {
    public final ItemApiClient prefs;
    public final byte kind;

    public PrefsReader(ItemApiClient prefs, byte kind) {
        this.prefs = prefs;
        this.kind = kind;
    }
}
