package unnamed;

import okhttp3.HttpUrl;

// Parses a server address into a SiteUrl (a default port is left out, as is a trailing slash); null when it is not an http(s) URL.
public final class UrlParser {
    private UrlParser() {
    }

    public static SiteUrl parse(String text) {
        HttpUrl url = HttpUrl.parse(text.trim());
        if (url == null) {
            return null;
        }
        int port = url.port() == HttpUrl.defaultPort(url.scheme()) ? -1 : url.port();
        String path = url.encodedPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return new SiteUrl(port, url.scheme(), url.host(), path);
    }
}
