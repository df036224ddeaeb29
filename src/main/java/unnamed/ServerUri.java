package unnamed;

/** A server address split for the socket: scheme, host and port in url, the base path in path. */
public final class ServerUri {
    public static final ServerUri DEFAULT = new ServerUri("", "");
    public final String url;
    public final String path;

    public ServerUri(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
