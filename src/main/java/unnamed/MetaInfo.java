package unnamed;

/** The text lines under an item's title: subtitle, name and details. */
public final class MetaInfo {
    public final String subtitle;
    public final String name;
    public final String details;

    public MetaInfo(String subtitle, String name, String details) {
        this.subtitle = subtitle;
        this.name = name;
        this.details = details;
    }
}
