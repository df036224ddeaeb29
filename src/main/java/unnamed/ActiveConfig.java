package unnamed;

/** The connection of the signed-in session: its server URL, its stored session data and how the server is reached. */
public final class ActiveConfig {
    public final String url;
    public final Object sessionData;
    public final AccessMode accessMode;

    public ActiveConfig(String url, Object sessionData, AccessMode accessMode) {
        this.url = url;
        this.sessionData = sessionData;
        this.accessMode = accessMode;
    }
}
