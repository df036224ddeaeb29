package unnamed;

/** The retained session binding: the lazily built MediaController future and the app's playback controller. */
public final class SessionProvider {
    public final LazyRef token;
    public final PlaybackController controller;

    public SessionProvider(LazyRef token, PlaybackController controller) {
        this.token = token;
        this.controller = controller;
    }
}
