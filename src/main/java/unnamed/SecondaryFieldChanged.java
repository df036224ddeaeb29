/*
 * Carries one function value with value semantics. Equals, hashCode and toString all go through
 * the single transform field, so two instances match exactly when Objects.equals finds their
 * transforms equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// SecondaryFieldChanged: UI state/event holding its fields (equal by value).
public final class SecondaryFieldChanged {
    public final Function1 transform;

    public SecondaryFieldChanged(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecondaryFieldChanged)) {
            return false;
        }
        SecondaryFieldChanged o = (SecondaryFieldChanged) other;
        // Objects.equals makes two null transforms equal and treats a null against a non-null one
        // as unequal, without throwing.
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "SecondaryFieldChanged(transform=" + transform + ")";
    }
}
