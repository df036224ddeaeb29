package unnamed;

// Library editor action (no arguments): apply the folder filter.
public final class SetFilterRequest implements LibraryAction {
    public static final SetFilterRequest INSTANCE = new SetFilterRequest();

    private SetFilterRequest() {
    }

    @Override
    public String toString() {
        return "SetFilterRequest";
    }
}
