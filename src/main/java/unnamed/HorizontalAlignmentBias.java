/*
 * Compose horizontal alignment that places content within the free space according to a bias, and
 * mirrors the bias in right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.Alignment;
public final class HorizontalAlignmentBias implements Alignment.Horizontal {
    public final float bias;

    public HorizontalAlignmentBias(float bias) {
        this.bias = bias;
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float r = (space - size) / 2f;
        float biased;
        if (layoutDirection == LayoutDirection.Ltr) {
            biased = bias;
        } else {
            biased = -1f * bias;
        }
        // The offset is round(half the free space times bias plus one): size 20 in space 100 gives
        // 0 at bias -1, 40 at 0 and 80 at 1, while RTL with bias 1 gives 0.
        return Math.round(r * (biased + 1f));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalAlignmentBias)) return false;

        HorizontalAlignmentBias that = (HorizontalAlignmentBias) other;

        return Float.compare(bias, that.bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + bias + ")";
    }
}
