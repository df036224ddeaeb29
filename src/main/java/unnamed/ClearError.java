package unnamed;

// Clears the error of the connection screen.
public final class ClearError implements ServerEvent {
    public static final ClearError INSTANCE = new ClearError();

    private ClearError() {
    }

    @Override
    public String toString() {
        return "ClearError";
    }
}
