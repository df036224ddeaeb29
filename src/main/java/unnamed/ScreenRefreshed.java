package unnamed;

// Server screen event: the screen asks to reload the server's login methods.
public final class ScreenRefreshed implements ServerEvent {
    public static final ScreenRefreshed INSTANCE = new ScreenRefreshed();

    private ScreenRefreshed() {
    }

    @Override
    public String toString() {
        return "ScreenRefreshed";
    }
}
