/*
 * Measurement policy for a horizontal row with arrangement spacing and per-child weights. The
 * intrinsic methods give unweighted children their own width first and split what remains among
 * weighted children by weight. Full measurement is delegated to RowColumnLayout.measure, which
 * receives this policy. The CodecBridge methods supply the row-specific parts: a placeable's main
 * and cross sizes, constraint building, arrangement of positions and the final layout. Children
 * with a negative weight count only toward spacing.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureResult;

public final class RowMeasurePolicy implements MeasurePolicy, CodecBridge {

    public final HorizontalArrangement horizontalArrangement;
    public final VerticalBias verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalBias verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * Height for width w. Spacing is taken first, capped at w. Each unweighted child then gets the
     * smaller of its max intrinsic width and what is left, and the rest is split by weight.
     * Example: w = 300 and three children with spacing 10 use 20. An unweighted child 100 wide
     * brings that to 120. Weights 1 and 2 give a unit of round(180 / 3) = 60, so those children
     * are asked for heights at widths 60 and 120. The result is the tallest answer.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int w) {
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int remainingWidth = Math.min((list.size() - 1) * spacing, w);
        int h = 0;
        float weightCount = 0.0F;
        int i = 0;
        for (int i2 = list.size(); i < i2; i++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i);
            float f = RowColumnWeights.weight(RowColumnWeights.parentData(child));
            if (f == 0.0F) {
                // Integer.MAX_VALUE means unbounded, and it stays unbounded instead of being
                // reduced by the width already used.
                int available = w == Integer.MAX_VALUE ? Integer.MAX_VALUE : w - remainingWidth;
                int childWidth = child.maxIntrinsicWidth(Integer.MAX_VALUE);
                int usedWidth = Math.min(childWidth, available);
                remainingWidth += usedWidth;
                h = Math.max(h, child.maxIntrinsicHeight(usedWidth));
            } else if (f > 0.0f) {
                weightCount += f;
            }
        }
        // The unit is 0 with no weighted children and unbounded when w is. Otherwise it is the
        // leftover width, clamped at 0, divided by the total weight and rounded.
        int weightUnit = weightCount == 0.0f ? 0 : w == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(w - remainingWidth, 0) / weightCount);
        int i4 = 0;
        for (int i5 = list.size(); i4 < i5; i5 = i5) {
            IntrinsicMeasurable weightedChild = (IntrinsicMeasurable) list.get(i4);
            float f2 = RowColumnWeights.weight(RowColumnWeights.parentData(weightedChild));
            if (f2 > 0.0f) {
                int childHeight = weightedChild.maxIntrinsicHeight(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * f2) : Integer.MAX_VALUE);
                h = Math.max(h, childHeight);
            }
            i4++;
        }
        return h;
    }

    /**
     * Width needed so each weighted child gets at least its intrinsic width at its share: the
     * largest width-per-weight times the total weight, plus the unweighted widths and spacing.
     * Example: widths 50 at weight 1 and 80 at weight 2 give 50 and 40 per unit, so the weighted
     * children need 50 × 3 = 150.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int spacingPx = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int fixedWidth = 0;
        float totalWeight = 0.0f;
        int maxWeightedWidth = 0;
        int i = 0;
        for (int i2 = list.size(); i < i2; i2 = i2) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i);
            float f = RowColumnWeights.weight(RowColumnWeights.parentData(child));
            int childWidth = child.maxIntrinsicWidth(height);
            if (f == 0.0f) {
                fixedWidth += childWidth;
            } else if (f > 0.0f) {
                totalWeight += f;
                maxWeightedWidth = Math.max(maxWeightedWidth, Math.round(childWidth / f));
            }
            i++;
        }
        return ((list.size() - 1) * spacingPx) + fixedWidth + Math.round(maxWeightedWidth * totalWeight);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long j) {
        // Unpacks the four constraint bounds from j and hands over a placeable array sized to the
        // children, covering indices 0 to size.
        return RowColumnLayout.measure(this, ConstraintsUtils.getMinWidth(j), ConstraintsUtils.getMinHeight(j), ConstraintsUtils.getMaxWidth(j), ConstraintsUtils.getMaxHeight(j), scope.roundToPx(this.horizontalArrangement.getSpacing()), scope, list, new Placeable[list.size()], 0, list.size(), null, 0);
    }

    /**
     * Same steps as maxIntrinsicHeight but asks children for min heights; unweighted widths still
     * come from each child's max intrinsic width.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int remainingWidth = Math.min((list.size() - 1) * spacing, width);
        int h = 0;
        float weightCount = 0.0F;
        int i = 0;
        for (int size = list.size(); i < size; size = size) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i);
            float f = RowColumnWeights.weight(RowColumnWeights.parentData(child));
            if (f == 0.0F) {
                int available = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - remainingWidth;
                int childWidth = child.maxIntrinsicWidth(Integer.MAX_VALUE);
                int usedWidth = Math.min(childWidth, available);
                remainingWidth += usedWidth;
                h = Math.max(h, child.minIntrinsicHeight(usedWidth));
            } else if (f > 0.0f) {
                weightCount += f;
            }
            i++;
        }
        int weightUnit = weightCount == 0.0f ? 0 : width == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(width - remainingWidth, 0) / weightCount);
        int i4 = 0;
        for (int size2 = list.size(); i4 < size2; size2 = size2) {
            IntrinsicMeasurable weightedChild = (IntrinsicMeasurable) list.get(i4);
            float f2 = RowColumnWeights.weight(RowColumnWeights.parentData(weightedChild));
            if (f2 > 0.0f) {
                int childHeight = weightedChild.minIntrinsicHeight(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * f2) : Integer.MAX_VALUE);
                h = Math.max(h, childHeight);
            }
            i4++;
        }
        return h;
    }

    /**
     * Mirrors maxIntrinsicWidth, using each child's min intrinsic width.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int spacing = scope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int fixedWidth = 0;
        float weightCount = 0.0f;
        int w = 0;
        int i = 0;
        for (int size = list.size(); i < size; size = size) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) list.get(i);
            float f = RowColumnWeights.weight(RowColumnWeights.parentData(child));
            int childWidth = child.minIntrinsicWidth(height);
            if (f == 0.0f) {
                fixedWidth += childWidth;
            } else if (f > 0.0f) {
                weightCount += f;
                int perWeight = Math.round(childWidth / f);
                w = Math.max(w, perWeight);
            }
            i++;
        }
        return ((list.size() - 1) * spacing) + fixedWidth + Math.round(w * weightCount);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) o;
        if (!horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement)) {
            return false;
        }
        if (!Objects2.equal(verticalAlignment, rowMeasurePolicy.verticalAlignment)) {
            return false;
        }
        return true;
    }

    /**
     * Positions are written into positions by the horizontal arrangement, using the scope's layout
     * direction.
     */
    @Override
    public final void process(int i, int[] sizes, int[] positions, MeasureScope scope) {
        horizontalArrangement.arrange(scope, i, sizes, scope.getLayoutDirection(), positions);
    }

    @Override
    public final long elapsedTime(int resultWidth, int placeableCount, int placeableWidth, boolean primary) {
        if (!primary) {
            return ConstraintBuilder.of(resultWidth, placeableCount, 0, placeableWidth);
        }
        return PrioritizedConstraints.fitWidth(resultWidth, placeableCount, 0, placeableWidth);
    }

    @Override
    public final int queueSample(Placeable placeable) {
        return placeable.height;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(verticalAlignment.bias) + (horizontalArrangement.hashCode() * 31);
    }

    @Override
    public final MeasureResult finishBuffer(Placeable[] placeables, MeasureScope scope, int w, int[] counterTracks, int trackCount, int h, int[] offsets, int lineIndex, int startIndex, int endIndex) {
        RowPlacementBlock placeRowsBlock = new RowPlacementBlock(placeables, this, h, w, counterTracks);
        return scope.layout(trackCount, h, EmptyMaps.INSTANCE, placeRowsBlock);
    }

    @Override
    public final int peekSize(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
