package unnamed;

// The library form's metadata providers being loaded.
public final class SearchOption implements ProviderState {
    public static final SearchOption INSTANCE = new SearchOption();

    private SearchOption() {
    }

    @Override
    public String toString() {
        return "SearchOption";
    }
}
