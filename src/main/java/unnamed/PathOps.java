package unnamed;

/** Joins a base path and a relative path with exactly one slash between them. */
public final class PathOps {
    private PathOps() {
    }

    public static String joinPath(String base, String path) {
        String head = base;
        while (head.endsWith("/")) {
            head = head.substring(0, head.length() - 1);
        }
        String tail = path;
        while (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        return head + "/" + tail;
    }
}
