/*
 * Measures a slot layout. It first copies the caller's layout direction, density and font scale
 * into the shared measure scope, then runs the content callback with the incoming constraints
 * wrapped in a ConstraintsValue. In a non-lookahead pass, when the layout root has a lookahead
 * root, it uses the approach scope and approach counter instead of the measure scope and measure
 * counter. The counter, reset before the call and read after it, goes into the result together
 * with a byte marking which path was taken.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasureResult;

public final class ContentMeasurePolicy extends MeasurePolicyBase {
    public final SlotLayoutState outer;
    public final Callback2 content;

    public ContentMeasurePolicy(SlotLayoutState name, Callback2 currentName, String that) {
        super(that);
        this.outer = name;
        this.content = currentName;
    }

    @Override
    public final MeasureResult measure(MeasureContext otherState, List lp, long constraints) {
        Object result;
        SlotLayoutState lporig = this.outer;
        SlotScope mc = lporig.measureScope;
        // Updated on every measure, so the scope always reflects the current caller's environment
        // when content runs.
        mc.layoutDirection = otherState.getLayoutDirection();
        mc.density = otherState.getDensity();
        mc.fontScale = otherState.getFontScale();
        // The approach path: a real measure pass over a tree that also has a lookahead root.
        if(!otherState.isLookingAhead() && lporig.root.lookaheadRoot != null) {
            // Reset before invoking content, so the value read afterwards counts only what this
            // call added.
            lporig.approachCount = 0;
            ConstraintsValue var11 = new ConstraintsValue(constraints);
            result = (MeasureResult) this.content.invoke(lporig.approachScope, var11);
            int var6 = lporig.approachCount;
            // The final byte 0 marks an approach result; the measure path below passes 1.
            return new SlotMeasureResult((MeasureResult) result, lporig, var6, (MeasureResult) result, (byte) 0);
        } else {
            lporig.measureCount = 0;
            ConstraintsValue var10 = new ConstraintsValue(constraints);
            result = (MeasureResult) this.content.invoke(mc, var10);
            int var9 = lporig.measureCount;
            return new SlotMeasureResult((MeasureResult) result, lporig, var9, (MeasureResult) result, (byte) 1);
        }

    }
}
