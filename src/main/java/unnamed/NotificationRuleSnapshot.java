/*
 * Holds one notification rule's fields as immutable public values, with value equality over all
 * eight of them, so two snapshots built from the same loaded rule compare equal.
 */
package unnamed;

import java.util.Objects;

// A notification rule as loaded, kept beside its UI item: also its key, description and creation time.
public final class NotificationRuleSnapshot {
    public final String id;
    public final String key;
    public final String name;
    public final String description;
    public final String url;
    public final String tag;
    public final boolean enabled;
    public final long createdAt;

    public NotificationRuleSnapshot(String id, String key, String name, String description, String url, String tag, boolean enabled, long createdAt) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.enabled = enabled;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationRuleSnapshot)) return false;
        NotificationRuleSnapshot that = (NotificationRuleSnapshot) other;
        // Objects.equals makes each string comparison null-safe, so two snapshots with a null
        // description, as RuleResolver builds them, still match.
        return Objects.equals(id, that.id) && Objects.equals(key, that.key) && Objects.equals(name, that.name)
                && Objects.equals(description, that.description) && Objects.equals(url, that.url) && Objects.equals(tag, that.tag)
                && enabled == that.enabled && createdAt == that.createdAt;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal snapshots always hash alike; enabled
        // and createdAt are boxed for Objects.hash.
        return Objects.hash(id, key, name, description, url, tag, enabled, createdAt);
    }
}
