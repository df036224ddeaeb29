/*
 * Subtracts one WindowInsets from another side by side. Each side is resolved from both operands
 * at call time with the caller's density and layout direction, rather than stored as numbers.
 * Equality, hashing and printing all go by the two operands.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.WindowInsets;

/**
 * A WindowInsets whose every dimension is first minus second, floored at zero, so a larger second
 * operand never yields a negative size.
 */
public final class ClampedDifference implements WindowInsets {
    /**
     * The insets the amount is taken from; second is the amount removed from it.
     */
    public final WindowInsets first;
    public final WindowInsets second;

    public ClampedDifference(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getTop(Density density) {
        // For example, a first top of 48 and a second top of 60 give -12, which the check below
        // turns into 0, while 60 and 48 give 12.
        int result = this.first.getTop(density) - this.second.getTop(density);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int getBottom(Density density) {
        int result = this.first.getBottom(density) - this.second.getBottom(density);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Both operands get the same density and layout direction, so the two left values are
        // measured alike before subtracting.
        int result = this.first.getLeft(density, layoutDirection) - this.second.getLeft(density, layoutDirection);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        int result = this.first.getRight(density, layoutDirection) - this.second.getRight(density, layoutDirection);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference that = (ClampedDifference) other;
        // Equality is ordered, so (a - b) equals (b - a) only when the operands match as well. The
        // hash below weights first by 31 and stays consistent with that.
        return PrefKeys.equal(that.first, this.first) && PrefKeys.equal(that.second, this.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + this.first.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints as (first - second), using each operand's own toString.
        return "(" + this.first + " - " + this.second + ")";
    }
}
