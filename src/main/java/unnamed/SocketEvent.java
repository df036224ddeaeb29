package unnamed;

/** A socket.io event of the server, by its wire name, that a listener is registered for through SocketManager.on. */
public final class SocketEvent {
    private final String name;

    public SocketEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
