package unnamed;

// The event that clears the login screen's message, as ConnectionViewModel reads it: the DoneEvent that the screen
// sends once it has shown the message (OpenIdSignInFlow kind 1).
public final class ClearError {
    public static final DoneEvent INSTANCE = DoneEvent.INSTANCE;

    private ClearError() {
    }
}
