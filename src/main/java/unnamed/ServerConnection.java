package unnamed;

/** The server connection shown on the libraries screen, from the socket's status. */
public enum ServerConnection {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
