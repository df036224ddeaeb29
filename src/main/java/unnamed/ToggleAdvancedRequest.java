package unnamed;

// Library editor action (no arguments): show or hide the advanced settings.
public final class ToggleAdvancedRequest implements LibraryAction {
    public static final ToggleAdvancedRequest INSTANCE = new ToggleAdvancedRequest();

    private ToggleAdvancedRequest() {
    }

    @Override
    public String toString() {
        return "ToggleAdvancedRequest";
    }
}
