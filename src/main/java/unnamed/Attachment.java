package unnamed;

/**
 * Named byte payload. The array is stored as given, not copied.
 */
public final class Attachment {
    public final byte[] data;
    public final String name;
    // Set when the attachment is an item's library file: its id and file name.
    public String id;
    public String fileName;

    public Attachment(String name, byte[] data) {
        this.data = data;
        this.name = name;
    }
}
