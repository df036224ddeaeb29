/*
 * Looks up the layout id of a Measurable child.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.Measurable;

// Measurable.layoutId (LayoutIdKt) under a renamed holder.
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * The argument must be a Measurable, or the cast throws ClassCastException.
     */
    public static Object layoutIdOf(Object measurable) {
        return LayoutIdKt.getLayoutId((Measurable) measurable);
    }
}
