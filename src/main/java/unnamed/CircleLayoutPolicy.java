/*
 * Measure policy that arranges children on a circle. Ordinary children form the ring, while
 * children tagged Selector or InnerCircle are measured separately. Those extra placeables are
 * handed to CircleLayoutContent together with the ring placeables, the radius and the angle step.
 * The layout itself takes the minimum width and height of the incoming constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CircleLayoutPolicy implements MeasurePolicy {
    
    public final float radiusFraction;

    public CircleLayoutPolicy(float radiusFraction) {
        this.radiusFraction = radiusFraction;
    }

    @Override
    public LayoutMeasureResult measure(LayoutMeasureScope scope, List list, long constraints) {
        // The radius scales the maximum height; for example, max height 400 with fraction 0.4
        // gives 160.
        float radius = ConstraintsUtils.getMaxHeight(constraints) * this.radiusFraction;
        long childConstraints = ConstraintsUtils.copy(constraints, 0, 0, 0, 0, 10);

        // Filter out special markers and measure regular items
        List visibleItems = new ArrayList(list.size());
        for (Object item : list) {
            MeasurableChild node = (MeasurableChild) item;
            // Every Selector or InnerCircle child stays out of the ring, but only the first child
            // of each kind is measured below.
            if (LayoutIds.layoutIdOf(node) != CircleSlot.Selector && LayoutIds.layoutIdOf(node) != CircleSlot.InnerCircle) {
                visibleItems.add(item);
            }
        }

        List measurables = new ArrayList(visibleItems.size());
        for (Object item : visibleItems) {
            measurables.add(((MeasurableChild) item).measure(childConstraints));
        }

        // Find special items
        MeasurableChild selectorItem = null;
        for (Object item : list) {
            if (LayoutIds.layoutIdOf((MeasurableChild) item) == CircleSlot.Selector) {
                selectorItem = (MeasurableChild) item;
                break;
            }
        }

        MeasurableChild innerCircleItem = null;
        for (Object item : list) {
            if (LayoutIds.layoutIdOf((MeasurableChild) item) == CircleSlot.InnerCircle) {
                innerCircleItem = (MeasurableChild) item;
                break;
            }
        }

        // One full turn is split evenly over the ring children: 4 children give about 1.5708
        // radians each. With no ring children, the float division yields Infinity.
        float angleStep = 6.2831855f / measurables.size();

        Placeable selectorPlaceable = selectorItem != null ? selectorItem.measure(childConstraints) : null;
        Placeable innerCirclePlaceable = innerCircleItem != null ? innerCircleItem.measure(childConstraints) : null;

        int width = ConstraintsUtils.getMinWidth(constraints);
        int height = ConstraintsUtils.getMinHeight(constraints);

        CircleLayoutContent layoutBlock = new CircleLayoutContent(
            selectorPlaceable,
            measurables,
            innerCirclePlaceable,
            constraints,
            radius,
            angleStep
        );

        return scope.layout(width, height, EmptyMapHolder.INSTANCE, layoutBlock);
    }
}
