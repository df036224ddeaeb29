/*
 * Each constructor sets exactly one of transform or text and leaves the other null.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

// The draft being edited changed: by a transform of the draft, or to the given text.
public final class DraftChanged implements EditAction, NamesEvent {
    public final Function1 transform;
    public final String text;

    public DraftChanged(Function1 transform) {
        this.transform = transform;
        this.text = null;
    }

    public DraftChanged(String text) {
        this.transform = null;
        this.text = text;
    }

    /**
     * The function is compared with Objects.equals. Unless it overrides equals, two events match
     * only when they hold the same function instance, so separately created lambdas make unequal
     * events.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DraftChanged)) {
            return false;
        }
        DraftChanged o = (DraftChanged) other;
        return Objects.equals(transform, o.transform) && Objects.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transform, text);
    }

    @Override
    public String toString() {
        return "DraftChanged(transform=" + transform + ", text=" + text + ")";
    }
}
