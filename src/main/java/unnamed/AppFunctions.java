package unnamed;

// App-wide helpers: reading a server address.
public final class AppFunctions {
    // The SiteUrl of an http(s) address, or null.
    public static SiteUrl parseSiteUrl(String text) {
        return UrlParser.parse(text);
    }
}
