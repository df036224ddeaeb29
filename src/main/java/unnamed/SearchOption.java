package unnamed;

// SearchOption: a UI event/state object with one instance.
public final class SearchOption {
    public static final SearchOption INSTANCE = new SearchOption();

    private SearchOption() {
    }

    @Override
    public String toString() {
        return "SearchOption";
    }
}
