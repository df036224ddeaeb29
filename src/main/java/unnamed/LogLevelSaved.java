package unnamed;

// The log level was changed.
public final class LogLevelSaved {
    public static final LogLevelSaved INSTANCE = new LogLevelSaved();

    private LogLevelSaved() {
    }

    @Override
    public String toString() {
        return "LogLevelSaved";
    }
}
