/*
 * Measures one lazy-layout item for a given index. measure forwards to createMeasuredItem with the
 * spacing fixed at construction. createMeasuredItem looks up the item's key and content type,
 * measures its children under the given constraints, and packs them with this provider's layout
 * settings into a MeasuredItem. The constraints passed on each call and the constraints stored at
 * construction both reach the MeasuredItem, as separate arguments.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyItemProvider extends BaseHolder {
    public final ItemsState state;
    public final ItemNode layoutNode;
    public final ItemsProvider itemsProvider;
    public final boolean reverseLayout;
    public final int spacing;
    public final int contentPadding;
    public final long constraints;
    /**
     * The same object as layoutNode; children are measured through this reference, while
     * layoutNode supplies the layout direction.
     */
    public final ItemNode node;
    public final int mainAxisSpacing;

    public LazyItemProvider(ItemsState state, ItemNode layoutNode, int mainAxisSpacing, ItemsProvider itemsProvider, boolean reverseLayout, int spacing, int contentPadding, long constraints) {
        super((byte) 2);
        this.state = state;
        this.layoutNode = layoutNode;
        this.itemsProvider = itemsProvider;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.contentPadding = contentPadding;
        this.constraints = constraints;
        this.node = layoutNode;
        this.mainAxisSpacing = mainAxisSpacing;
    }

    public final MeasuredItem createMeasuredItem(int index, int laneIndex, int lane, int mainAxisSpacing, long constraints) {
        ItemsState itemsState = this.state;
        Object key = itemsState.getKey(index);
        Object contentType = itemsState.content.getContentType(index);
        List items = measureChildren(node, index, constraints);
        int height;
        // The cross-axis size comes from whichever dimension is fixed, and a fixed width wins.
        // With both fixed, the max width is used and the variable named height holds a width. With
        // neither fixed, Preconditions.fail is called before the max height is read.
        if (Constraints.hasFixedWidth(constraints)) {
            height = Constraints.getMaxWidth(constraints);
        } else {
            if (!Constraints.hasFixedHeight(constraints)) {
                Preconditions.fail("does not have fixed height");
            }
            height = Constraints.getMaxHeight(constraints);
        }

        LayoutDirection layoutDirection = layoutNode.measureScope.getLayoutDirection();

        MeasureDelegate measureDelegate = itemsProvider.measureDelegate;
        int contentPadding = this.contentPadding;
        long constraintsValue = this.constraints;
        boolean reverseLayout = this.reverseLayout;
        int spacing = this.spacing;
        return new MeasuredItem(index, key, height, mainAxisSpacing, reverseLayout, layoutDirection, spacing, contentPadding,
                items, constraintsValue, contentType, measureDelegate, constraints, laneIndex, lane);
    }

    @Override
    public final Measured measure(int index, int laneIndex, int lane, long constraints) {
        return this.createMeasuredItem(index, laneIndex, lane, this.mainAxisSpacing, constraints);
    }
}
