package unnamed;

// The log level could not be changed.
public final class LogLevelFailed {
    public static final LogLevelFailed INSTANCE = new LogLevelFailed();

    private LogLevelFailed() {
    }

    @Override
    public String toString() {
        return "LogLevelFailed";
    }
}
