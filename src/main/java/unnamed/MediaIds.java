package unnamed;

// Checks on media ids.
public final class MediaIds {
    private MediaIds() {
    }

    public static boolean isSet(String id) {
        return id != null && !id.isEmpty();
    }
}
