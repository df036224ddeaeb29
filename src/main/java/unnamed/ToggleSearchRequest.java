package unnamed;

/** Library edit action without data. */
public final class ToggleSearchRequest implements LibraryAction {
    public static final ToggleSearchRequest INSTANCE = new ToggleSearchRequest();

    private ToggleSearchRequest() {
    }
}
