package unnamed;

/** Library edit action without data. */
public final class ClearErrorRequest implements LibraryAction {
    public static final ClearErrorRequest INSTANCE = new ClearErrorRequest();

    private ClearErrorRequest() {
    }
}
