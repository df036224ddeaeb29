package unnamed;

// Connection status of the server socket, in the order LibraryViewModel's mapping reads its ordinals
// (0 unknown while connecting, 1 connected, 2 disconnected).
public enum SocketStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
