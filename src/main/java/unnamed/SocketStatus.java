package unnamed;

// Connection status of the server socket.
public enum SocketStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
