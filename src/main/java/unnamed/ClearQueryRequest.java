package unnamed;

/** Library edit action without data. */
public final class ClearQueryRequest implements LibraryAction {
    public static final ClearQueryRequest INSTANCE = new ClearQueryRequest();

    private ClearQueryRequest() {
    }
}
