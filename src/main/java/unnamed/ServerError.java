package unnamed;

/** Why the server address on the login screen was refused. */
public enum ServerError {
    InvalidServerUrl
}
