package unnamed;

// App functions of a merged holder: parseSiteUrl.
public final class AppFunctions {
    private AppFunctions() {
    }

    public static SiteUrl parseSiteUrl(String text) {
        return UrlParser.parse(text);
    }
}
