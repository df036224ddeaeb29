package unnamed;

// Joins a site's base path ("" or "/sub") and a relative path into one path with single slashes.
public final class PathOps {
    private PathOps() {
    }

    public static String joinPath(String base, String path) {
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return head + (path.startsWith("/") ? path : "/" + path);
    }
}
