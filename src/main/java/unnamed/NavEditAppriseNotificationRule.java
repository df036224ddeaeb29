/*
 * An immutable navigation key that carries a notification rule's eight values into its editor,
 * with value equality over all of them. The eight-argument constructor stores the values as given.
 * The constructor that takes a mask swaps in a default for every element whose bit is clear, then
 * delegates to the first one. CHILD_SERIALIZERS is indexed by element position and is built lazily
 * on first use.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Navigation key of the Apprise notification rule editor (a new rule when id is null).
public final class NavEditAppriseNotificationRule {
    // Serializers of the elements that need one built: only urls (index 3), a list of strings.
    public static final Lazy[] CHILD_SERIALIZERS = new Lazy[]{null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> (KSerializer) new ArrayListSerializer(StringSerializer.INSTANCE)),
            null, null, null, null};

    public final String id;
    public final String libraryId;
    public final String eventName;
    public final List urls;
    public final String titleTemplate;
    public final String bodyTemplate;
    public final boolean enabled;
    public final String type;

    /**
     * Stores each argument without null checks, and keeps the caller's urls list by reference
     * rather than copying it.
     */
    public NavEditAppriseNotificationRule(String id, String libraryId, String eventName, List urls,
                                          String titleTemplate, String bodyTemplate, boolean enabled, String type) {
        this.id = id;
        this.libraryId = libraryId;
        this.eventName = eventName;
        this.urls = urls;
        this.titleTemplate = titleTemplate;
        this.bodyTemplate = bodyTemplate;
        this.enabled = enabled;
        this.type = type;
    }

    // Deserialization: an element whose bit is not in seen takes its default.
    public NavEditAppriseNotificationRule(int seen, String id, String libraryId, String eventName, List urls,
                                          String titleTemplate, String bodyTemplate, boolean enabled, String type) {
        // Bit values double per element, from 1 for id up to 128 for type. Example: seen = 9 (1 +
        // 8) keeps id and urls, so libraryId and type become null, eventName becomes "onTest",
        // both templates become empty strings and enabled becomes true.
        this((seen & 1) != 0 ? id : null,
                (seen & 2) != 0 ? libraryId : null,
                (seen & 4) != 0 ? eventName : "onTest",
                (seen & 8) != 0 ? urls : EmptyList.INSTANCE,
                (seen & 16) != 0 ? titleTemplate : "",
                (seen & 32) != 0 ? bodyTemplate : "",
                (seen & 64) != 0 ? enabled : true,
                (seen & 128) != 0 ? type : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavEditAppriseNotificationRule)) {
            return false;
        }
        NavEditAppriseNotificationRule o = (NavEditAppriseNotificationRule) other;
        // eventName, urls and both templates are compared with a direct equals call, so they must
        // be non-null here or a NullPointerException is thrown; id, libraryId and type may be null
        // because they go through Objects.equals.
        return Objects.equals(id, o.id) && Objects.equals(libraryId, o.libraryId) && eventName.equals(o.eventName)
                && urls.equals(o.urls) && titleTemplate.equals(o.titleTemplate) && bodyTemplate.equals(o.bodyTemplate)
                && enabled == o.enabled && Objects.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, with enabled boxed, so equal keys
        // hash alike and null fields are allowed.
        return Objects.hash(id, libraryId, eventName, urls, titleTemplate, bodyTemplate, enabled, type);
    }

    @Override
    public String toString() {
        return "NavEditAppriseNotificationRule(id=" + id + ", libraryId=" + libraryId + ", eventName=" + eventName + ", urls=" + urls
                + ", titleTemplate=" + titleTemplate + ", bodyTemplate=" + bodyTemplate + ", enabled=" + enabled + ", type=" + type + ")";
    }
}
