package unnamed;

/** The unscoped retained binding over the session provider (SwitchingProvider group 0, index 1). */
public final class LibrarySource {
    public final SessionProvider sessionProvider;

    public LibrarySource(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
