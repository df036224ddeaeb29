package unnamed;

// Library editor action (no arguments): clear the folder filter.
public final class ClearFilterRequest implements LibraryAction {
    public static final ClearFilterRequest INSTANCE = new ClearFilterRequest();

    private ClearFilterRequest() {
    }

    @Override
    public String toString() {
        return "ClearFilterRequest";
    }
}
