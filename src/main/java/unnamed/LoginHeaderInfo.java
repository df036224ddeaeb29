package unnamed;

/** What the login header shows: a message, a notice (markup) and the server discovery status. */
public final class LoginHeaderInfo {
    public final String message;
    public final String markup;
    public final DiscoveryStatus discoveryStatus;

    public LoginHeaderInfo(String message, String markup, DiscoveryStatus discoveryStatus) {
        this.message = message;
        this.markup = markup;
        this.discoveryStatus = discoveryStatus;
    }
}
