package unnamed;

/**
 * Named byte payload. The array is stored as given, not copied.
 */
public final class Attachment {
    public final byte[] data;
    public final String name;

    public Attachment(String name, byte[] data) {
        this.data = data;
        this.name = name;
    }
}
