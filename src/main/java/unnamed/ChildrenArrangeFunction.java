/*
 * Places two child placeables and an anchor for a placement scope, choosing the direction by mode.
 * Mode 0 puts the second child directly right of the first; any other mode stacks it directly
 * below. In both cases the anchor is centred on the seam between the two children.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class ChildrenArrangeFunction implements Action {

    public final byte mode;
    public final ArrayList children;
    public final Placeable anchor;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PlacementContext placementScope = (PlacementContext) obj;
        switch (this.mode) {
            case 0:
                // With a first child 100 wide and an anchor 20 wide, the second child lands at
                // x=100 and the anchor at x=100-10=90, straddling the join. The vertical branch
                // does the same with heights.
                PlacementContext.placeFirst(placementScope, (Placeable) this.children.get(0), 0, 0);
                placementScope.place((Placeable) this.children.get(1), ((Placeable) this.children.get(0)).width, 0, 0.0f);
                placementScope.place(this.anchor, ((Placeable) this.children.get(0)).width - (this.anchor.width / 2), 0, 0.0f);
                break;
            default:
                PlacementContext.placeFirst(placementScope, (Placeable) this.children.get(0), 0, 0);
                placementScope.place((Placeable) this.children.get(1), 0, ((Placeable) this.children.get(0)).height, 0.0f);
                placementScope.place(this.anchor, 0, ((Placeable) this.children.get(0)).height - (this.anchor.height / 2), 0.0f);
                break;
        }
        return unit;
    }

    public ChildrenArrangeFunction(ArrayList children, Placeable anchor, byte mode) {
        this.mode = mode;
        this.children = children;
        this.anchor = anchor;
    }
}
