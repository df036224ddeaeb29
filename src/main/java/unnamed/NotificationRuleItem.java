/*
 * A display row for a notification rule, with ten final fields assigned once and no checks. With
 * no equals or hashCode override, two items holding identical values still compare unequal.
 */
package unnamed;

/** A notification rule as the settings list shows it, with the snapshot it was made from. */
public final class NotificationRuleItem {
    public final String id;
    public final String name;
    public final boolean enabled;
    public final int position;
    /**
     * Holds the enum form of the type, whereas NotificationRuleRecord keeps the type as a name
     * string.
     */
    public final NotificationRuleType type;
    public final String title;
    public final String body;
    public final String url;
    public final String tag;
    public final NotificationRuleSnapshot snapshot;

    public NotificationRuleItem(String id, String name, boolean enabled, int position, NotificationRuleType type, String title,
                                String body, String url, String tag, NotificationRuleSnapshot snapshot) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.position = position;
        this.type = type;
        this.title = title;
        this.body = body;
        this.url = url;
        this.tag = tag;
        this.snapshot = snapshot;
    }
}
