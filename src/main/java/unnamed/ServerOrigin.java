package unnamed;

// The playing item comes from a server session (its progress is synced to the server).
public final class ServerOrigin implements Origin {
    public static final ServerOrigin INSTANCE = new ServerOrigin();

    private ServerOrigin() {
    }
}
