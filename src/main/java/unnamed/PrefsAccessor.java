package unnamed;

// The formatter's preferences as a repository holds them (R8-merged): kind 1 for ItemRepository (case 10), kind 2 for RepositoryBundle (case 22).
public final class PrefsAccessor {
    public final ItemApiClient prefs;
    public final byte kind;

    public PrefsAccessor(ItemApiClient prefs, byte kind) {
        this.prefs = prefs;
        this.kind = kind;
    }
}
