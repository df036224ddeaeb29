package unnamed;

/** Library edit action without data. */
public final class SelectFirstFolderRequest implements LibraryAction {
    public static final SelectFirstFolderRequest INSTANCE = new SelectFirstFolderRequest();

    private SelectFirstFolderRequest() {
    }
}
