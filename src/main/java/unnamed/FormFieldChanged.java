/*
 * An event carrying one transform function, with value equality that rests entirely on that
 * function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// FormFieldChanged: UI state/event holding its fields (equal by value).
public final class FormFieldChanged {
    public final Function1 transform;

    public FormFieldChanged(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormFieldChanged)) {
            return false;
        }
        FormFieldChanged o = (FormFieldChanged) other;
        // Two events are equal when their transforms are equal by the function's own equals, and a
        // null transform equals only another null.
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "FormFieldChanged(transform=" + transform + ")";
    }
}
