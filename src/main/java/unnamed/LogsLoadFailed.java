package unnamed;

// The logs could not be loaded.
public final class LogsLoadFailed implements Event {
    public static final LogsLoadFailed INSTANCE = new LogsLoadFailed();

    private LogsLoadFailed() {
    }

    @Override
    public String toString() {
        return "LogsLoadFailed";
    }
}
