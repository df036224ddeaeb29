package unnamed;

/** R8-merged holder: its server-address parsing. */
public final class AppFunctions {
    private AppFunctions() {
    }

    public static SiteUrl parseSiteUrl(String text) {
        return UrlParser.parse(text);
    }
}
