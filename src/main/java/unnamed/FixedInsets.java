/*
 * WindowInsets with a fixed top inset and zero on the left, right and bottom for every density and
 * layout direction; equality and hashing depend only on top.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
public final class FixedInsets implements WindowInsets {
    public final int top;

    public FixedInsets(int top) {
        this.top = top;
    }

    @Override
    public final int getLeft(Density layoutScope, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getTop(Density layoutScope) {
        return this.top;
    }

    @Override
    public final int getRight(Density layoutScope, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getBottom(Density layoutScope) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedInsets)) {
            return false;
        }
        return this.top == ((FixedInsets) obj).top;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing top alone; for top 24 this gives 24 * 31 * 31 = 23064.
        return this.top * 31 * 31;
    }

    @Override
    public final String toString() {
        return StringFormat.concatWithInt("Insets(left=0, top=", this.top, ", right=0, bottom=0)");
    }
}
