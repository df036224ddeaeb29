/*
 * Wraps the rules list so that two settings are equal exactly when their lists hold equal elements
 * in the same order.
 */
package unnamed;

import java.util.ArrayList;

// The notification settings screen's data: its rules in display order.
public final class NotificationSettings {
    public final ArrayList rules;

    public NotificationSettings(ArrayList rules) {
        this.rules = rules;
    }

    @Override
    public boolean equals(Object other) {
        // rules must not be null, since equals and hashCode call it directly.
        return this == other || other instanceof NotificationSettings && rules.equals(((NotificationSettings) other).rules);
    }

    @Override
    public int hashCode() {
        return rules.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationSettings(rules=" + rules + ")";
    }
}
