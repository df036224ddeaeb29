package unnamed;

// URL path helpers.
public final class PathOps {
    // The server's base path (no trailing slash needed) followed by a path relative to it: ("/abs", "api/x") gives "/abs/api/x".
    public static String joinPath(String basePath, String path) {
        String base = basePath;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
