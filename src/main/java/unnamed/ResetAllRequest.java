package unnamed;

/** Library edit action without data. */
public final class ResetAllRequest implements LibraryAction {
    public static final ResetAllRequest INSTANCE = new ResetAllRequest();

    private ResetAllRequest() {
    }
}
