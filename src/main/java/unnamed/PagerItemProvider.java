/*
 * Answers PagerItems queries from a PagerState's current layout info. Every method reads
 * layoutInfo again, so answers follow the latest layout.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class PagerItemProvider implements PagerItems {
    public final PagerState state;

    @Override
    public int getItemCount() {
        return state.layoutInfo().itemCount;
    }

    @Override
    public int getLastVisibleIndex() {
        // The last visible item's index is capped at itemCount - 1. visibleItems is assumed
        // non-empty here, which hasItems reports.
        int last = ((VisibleItem) CollectionUtils.last(state.layoutInfo().visibleItems)).index;
        int mx = getItemCount() - 1;
        return Math.min(mx, last);
    }

    @Override
    public boolean hasItems() {
        return !state.layoutInfo().visibleItems.isEmpty();
    }

    public PagerItemProvider(PagerState state) {
        this.state = state;
    }

    @Override
    public int getVisibleItemCount() {
        PagerState tab = state;
        LayoutInfo info = tab.layoutInfo();
        if (info.visibleItems.isEmpty()) {
            return 0;
        }
        LayoutInfo layout = tab.layoutInfo();
        // The viewport size packs two 32-bit halves: vertical layouts take the low half and
        // horizontal layouts the high half as the main-axis extent.
        int dominantSize = (int) (layout.orientation == Orientation.Vertical
                ? (layout.getViewportSize() & 0xFFFFFFFFL)
                : (layout.getViewportSize() >> 32));
        int avgItemSize = ItemSizes.averageItemSize(tab.layoutInfo());
        if (avgItemSize == 0) {
            return 1;
        }
        // The estimate is viewport extent divided by average item size, never below 1. For
        // example, 1000 / 300 = 3, and 200 / 300 = 0 is raised to 1.
        int n = dominantSize / avgItemSize;
        if (n < 1) {
            n = 1;
        }
        return n;
    }

    @Override
    public int getFirstVisibleIndex() {
        PagerState state = this.state;
        int rawChildIndex = state.getFirstVisibleItemIndex();
        // A negative first index is reported as 0.
        return Math.max(0, rawChildIndex);
    }
}
