package unnamed;

// The navigation key of the open sessions screen.
public final class OpenSession implements ShelfNavKey {
    public static final OpenSession INSTANCE = new OpenSession();

    private OpenSession() {
    }

    @Override
    public String toString() {
        return "OpenSession";
    }
}
