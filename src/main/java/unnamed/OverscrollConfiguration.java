/*
 * Value holder that pairs a fixed glow color with a padding spec, both set by the no-argument
 * constructor. It has value-based equality, hashing and a readable text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final ShadowSpec drawPadding;

    public OverscrollConfiguration() {
        long composeColor = ShapeAppearanceModelValues.longToComposeColor(4284900966L);
        ShadowSpec paddingSpec = DpLog.createSpec(0.0f, 3);
        this.glowColor = composeColor;
        this.drawPadding = paddingSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing runtime classes makes null and any object of another type unequal before the
        // cast.
        Class otherClass = obj != null ? obj.getClass() : null;
        if (!OverscrollConfiguration.class.equals(otherClass)) {
            return false;
        }
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
        int flag = ColorInts.flag;
        return Intrinsics.areEqual(this.glowColor, overscrollConfiguration.glowColor) && this.drawPadding.equals(overscrollConfiguration.drawPadding);
    }

    @Override
    public final int hashCode() {
        int flag = ColorInts.flag;
        // The hash is the drawPadding hash plus 31 times the Long hash of the packed color, which
        // covers the same two fields that equals compares.
        return this.drawPadding.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    @Override
    public final String toString() {
        // ColorInts.describe renders the packed color value instead of printing the raw long.
        return "OverscrollConfiguration(glowColor=" + ColorInts.describe(this.glowColor) + ", drawPadding=" + this.drawPadding + ")";
    }
}
