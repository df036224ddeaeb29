/*
 * An immutable holder of a rule's eight values, set once in the constructor with no checks; it has
 * no equals override, so two payloads compare by identity.
 */
package unnamed;

import java.util.List;

// A notification rule as the rule editor hands it on: event, target urls, templates and state.
public final class NotificationPayload {
    public final String id;
    public final String label;
    public final String eventName;
    public final List targets;
    public final String titleTemplate;
    public final String bodyTemplate;
    public final boolean enabled;
    public final String kind;

    public NotificationPayload(String id, String label, String eventName, List targets, String titleTemplate, String bodyTemplate,
            boolean enabled, String kind) {
        this.id = id;
        this.label = label;
        this.eventName = eventName;
        this.targets = targets;
        this.titleTemplate = titleTemplate;
        this.bodyTemplate = bodyTemplate;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Prints only id, eventName, targets and enabled; label, both templates and kind are left
        // out, so two payloads can print the same yet differ.
        return "NotificationPayload(id=" + id + ", eventName=" + eventName + ", targets=" + targets + ", enabled=" + enabled + ")";
    }
}
