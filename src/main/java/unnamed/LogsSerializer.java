package unnamed;

// The Logs navigation key (an object) under the name its serializer supplier (KeySerializers kind 12) reads.
public final class LogsSerializer {
    public static final Logs INSTANCE = Logs.INSTANCE;

    private LogsSerializer() {
    }
}
