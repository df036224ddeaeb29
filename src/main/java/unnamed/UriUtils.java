package unnamed;

import okhttp3.HttpUrl;

/** Parses a server address for the socket. */
public final class UriUtils {
    private UriUtils() {
    }

    /** Returns null for an address that is not an http(s) URL. */
    public static ServerUri parseUrl(String address) {
        HttpUrl url = HttpUrl.parse(address.trim());
        if (url == null) {
            return null;
        }
        String path = url.encodedPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String origin = url.scheme() + "://" + url.host() + ":" + url.port();
        return new ServerUri(origin, path);
    }
}
