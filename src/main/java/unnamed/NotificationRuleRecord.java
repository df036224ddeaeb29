/*
 * An immutable stored notification rule with value equality over all twelve fields and a short
 * toString. Any reference field may be null: equals and hashCode both go through Objects, so a
 * null field matches only another null.
 */
package unnamed;

import java.util.Objects;

// One stored notification rule; type is a NotificationRuleType name.
public final class NotificationRuleRecord {
    public final String id;
    public final String key;
    public final String name;
    public final String description;
    public final String url;
    public final String tag;
    public final boolean enabled;
    public final long createdAt;
    public final int position;
    public final String type;
    public final String title;
    public final String body;

    public NotificationRuleRecord(String id, String key, String name, String description, String url, String tag,
            boolean enabled, long createdAt, int position, String type, String title, String body) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.enabled = enabled;
        this.createdAt = createdAt;
        this.position = position;
        this.type = type;
        this.title = title;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationRuleRecord)) return false;
        NotificationRuleRecord o = (NotificationRuleRecord) other;
        // Checks the three primitive fields first because they are cheap, then compares the nine
        // reference fields null-safely.
        return enabled == o.enabled && createdAt == o.createdAt && position == o.position && Objects.equals(id, o.id)
                && Objects.equals(key, o.key) && Objects.equals(name, o.name) && Objects.equals(description, o.description)
                && Objects.equals(url, o.url) && Objects.equals(tag, o.tag) && Objects.equals(type, o.type)
                && Objects.equals(title, o.title) && Objects.equals(body, o.body);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, with the primitives boxed, so equal
        // records hash alike.
        return Objects.hash(id, key, name, description, url, tag, enabled, createdAt, position, type, title, body);
    }

    @Override
    public String toString() {
        // Prints only id, name, type and enabled, so records that differ in other fields can print
        // the same.
        return "NotificationRuleRecord(id=" + id + ", name=" + name + ", type=" + type + ", enabled=" + enabled + ")";
    }
}
