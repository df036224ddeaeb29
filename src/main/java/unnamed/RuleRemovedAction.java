/*
 * Settings action that names a notification rule being removed, compared by the rule's value.
 */
package unnamed;

// RuleRemovedAction: UI state/event holding its fields (equal by value).
public final class RuleRemovedAction implements SettingsAction {
    public final Object rule;

    public RuleRemovedAction(Object rule) {
        this.rule = rule;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuleRemovedAction)) {
            return false;
        }
        RuleRemovedAction o = (RuleRemovedAction) other;
        // Objects.equals treats two null rules as equal without throwing, and hashCode hashes the
        // same single field, so equal actions land in the same hash bucket.
        return java.util.Objects.equals(rule, o.rule);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rule);
    }

    @Override
    public String toString() {
        return "RuleRemovedAction(rule=" + rule + ")";
    }
}
