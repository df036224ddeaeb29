/*
 * Settings action that carries an edited notification rule; two actions are equal when their rules
 * are equal.
 */
package unnamed;

// A notification rule was changed.
public final class RuleChangedAction implements SettingsAction {
    public final Object rule;

    public RuleChangedAction(Object rule) {
        this.rule = rule;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleChangedAction)) {
            return false;
        }
        RuleChangedAction other = (RuleChangedAction) obj;
        // Objects.equals makes two null rules equal rather than throwing, and hashCode hashes the
        // same field, so it agrees with equals.
        return java.util.Objects.equals(this.rule, other.rule);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rule);
    }

    @Override
    public String toString() {
        return "RuleChangedAction(" + "rule=" + this.rule + ")";
    }
}
