package unnamed;

// The current connection mode (LocalMode.INSTANCE when offline copies play).
public final class ConnectionStatus {
    public final Object mode;

    public ConnectionStatus(Object mode) {
        this.mode = mode;
    }
}
