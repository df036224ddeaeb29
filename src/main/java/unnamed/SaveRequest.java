package unnamed;

/** Library edit action without data. */
public final class SaveRequest implements LibraryAction {
    public static final SaveRequest INSTANCE = new SaveRequest();

    private SaveRequest() {
    }
}
