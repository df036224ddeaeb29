package unnamed;

// Library editor action (no arguments): leave the library editor.
public final class NavigateUpRequest implements LibraryAction {
    public static final NavigateUpRequest INSTANCE = new NavigateUpRequest();

    private NavigateUpRequest() {
    }

    @Override
    public String toString() {
        return "NavigateUpRequest";
    }
}
