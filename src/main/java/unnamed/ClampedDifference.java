package unnamed;

/**
 * A Measure whose every dimension is first minus second, floored at zero, so a larger second
 * operand never yields a negative size.
 */
public final class ClampedDifference implements Measure {
    public final Measure first;
    public final Measure second;

    public ClampedDifference(Measure first, Measure second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int minWidth(ScreenDensity density) {
        // Example: first 40 and second 56 give -16, which is returned as 0.
        int result = this.first.minWidth(density) - this.second.minWidth(density);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int minHeight(ScreenDensity density) {
        int result = this.first.minHeight(density) - this.second.minHeight(density);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int maxWidth(ScreenDensity density, Direction layoutDirection) {
        int result = this.first.maxWidth(density, layoutDirection) - this.second.maxWidth(density, layoutDirection);
        if (result < 0) {
            return 0;
        }
        return result;
    }

    @Override
    public final int maxHeight(ScreenDensity density, Direction layoutDirection) {
        int result = this.first.maxHeight(density, layoutDirection) - this.second.maxHeight(density, layoutDirection);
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
        return PrefKeys.equal(that.first, this.first) && PrefKeys.equal(that.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Multiplying first by 31 makes the hash depend on operand order, matching equals, which
        // compares first with first and second with second.
        return this.second.hashCode() + this.first.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "(" + this.first + " - " + this.second + ")";
    }
}
