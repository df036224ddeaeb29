package unnamed;

/** Joins URL paths. */
public final class PathUtils {
    private PathUtils() {
    }

    /** Appends suffix to base with exactly one slash between them, e.g. "/abs" + "/socket.io". */
    public static String appendPath(String base, String suffix) {
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String tail = suffix.startsWith("/") ? suffix : "/" + suffix;
        return head + tail;
    }
}
