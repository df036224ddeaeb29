package unnamed;

// The screen's data is loaded.
public final class StatusReady implements ScreenStatus {
    public static final StatusReady INSTANCE = new StatusReady();

    @Override
    public String toString() {
        return "StatusReady";
    }
}
