/*
 * Settings action that carries a newly added notification rule and compares by that rule's value.
 */
package unnamed;

// A notification rule was added.
public final class RuleAddedAction implements SettingsAction {
    public final Object rule;

    public RuleAddedAction(Object rule) {
        this.rule = rule;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleAddedAction)) {
            return false;
        }
        RuleAddedAction other = (RuleAddedAction) obj;
        // Objects.equals treats two null rules as equal instead of throwing, and the hash uses the
        // same field, so equal actions hash alike.
        return java.util.Objects.equals(this.rule, other.rule);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rule);
    }

    @Override
    public String toString() {
        return "RuleAddedAction(" + "rule=" + this.rule + ")";
    }
}
