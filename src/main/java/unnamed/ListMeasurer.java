/*
 * Measures single items of a list: for an index, it gets the item's key and content type from the
 * provider, measures its content, and packs the result into an n73. That n73 also carries
 * alignment, padding, trailing gap, offset, layout direction and the constraints used. The
 * constructor fixes the child constraints from the incoming constraints and the scroll axis.
 */
package unnamed;

import java.util.List;

public final class ListMeasurer extends pp0 {
    public final boolean vertical;

    public final i63 scope;

    public final int itemCount;

    public final int spacing;

    public final p8 horizontalAlignment;

    public final a20 verticalAlignment;

    public final boolean reverseLayout;

    public final int beforeContentPadding;

    public final int afterContentPadding;

    public final long visualOffset;

    public final s73 state;

    public final i73 itemProvider;

    public final i63 measureScope;

    public final long childConstraints;

    public ListMeasurer(long constraints, boolean vertical, i73 itemProvider, i63 scope, int itemCount, int spacing, p8 horizontalAlignment, a20 verticalAlignment, boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long visualOffset, s73 state) {
        super((byte) 2);
        this.vertical = vertical;
        this.scope = scope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.visualOffset = visualOffset;
        this.state = state;
        this.itemProvider = itemProvider;
        this.measureScope = scope;
        // Unbounded along the scroll axis, bounded by the incoming constraints across it.
        this.childConstraints = rs0.b(0, vertical ? qs0.h(constraints) : Integer.MAX_VALUE, 0, !vertical ? qs0.g(constraints) : Integer.MAX_VALUE, 5);
    }

    public final n73 measureItem(int index, long itemConstraints) {
        i73 provider = this.itemProvider;
        Object key = provider.b(index);
        Object contentType = provider.b.u(index);
        int count = this.itemCount;
        // k is called with the stored scope, the index and the constraints passed in;
        // childConstraints is not used here.
        List placeables = k(this.measureScope, index, itemConstraints);
        int gap = 0;
        // Every item except the last gets the spacing as its trailing gap; with itemCount 5 and
        // spacing 8, indices 0 to 3 get 8 and index 4 gets 0.
        if (index != count - 1) {
            gap = this.spacing;
        }
        x23 layoutDirection = this.scope.l.getLayoutDirection();
        return new n73(index, placeables, this.vertical, this.horizontalAlignment, this.verticalAlignment, layoutDirection, this.reverseLayout, this.beforeContentPadding, this.afterContentPadding, gap, this.visualOffset, key, contentType, this.state.o, itemConstraints);
    }

    @Override
    public final j63 e(int index, int lane, int span, long itemConstraints) {
        // Lane and span are ignored; each call measures a single item by index.
        return measureItem(index, itemConstraints);
    }
}
