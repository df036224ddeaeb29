package unnamed;

// Library editor action (no arguments): put the library's saved media type back.
public final class RestoreTypeRequest implements LibraryAction {
    public static final RestoreTypeRequest INSTANCE = new RestoreTypeRequest();

    private RestoreTypeRequest() {
    }

    @Override
    public String toString() {
        return "RestoreTypeRequest";
    }
}
