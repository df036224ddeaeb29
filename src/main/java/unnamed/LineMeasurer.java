/*
 * Measures text by laying out a generated string with a chosen number of lines. measure lays out
 * one line and packs the width and height, both rounded up, into one long.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class LineMeasurer {
    public static final String SAMPLE_TEXT = StringHelpers.repeat("H", 10);

    public static long measure(Handle handle, gf1 textStyle, TextConfig textConfig) {
        MeasureResult measureResultLayout = layout(handle, textStyle, textConfig, 1, false);
        // Width in the high 32 bits, height in the low 32 bits
        return ((long) GeneralUtils.ceilToInt(measureResultLayout.measurement.maxWidth())) << 32 | (((long) GeneralUtils.ceilToInt(measureResultLayout.height)) & 4294967295L);
    }

    public static final MeasureResult layout(Handle handle, gf1 textStyle, TextConfig textConfig, int i, boolean z) {
        // Joins i lines with newlines, each made by the mapper from its index 0 to i-1; i = 0
        // gives an empty string.
        String str = CollectionHelpers.joinToString(kotlin.ranges.RangesKt.until(0, i), "\n", null, null, new ValueMapper((byte) 27), 30);
        EmptyList emptyList;
        TextMeasurement textMeasurement = new TextMeasurement(str, handle, emptyList = EmptyList.INSTANCE, emptyList, textConfig, textStyle, z);
        long constraints = ConstraintHelpers.createConstraints(0, 0, 0, 0, 15);
        // The line count i is passed on to the result.
        return new MeasureResult(textMeasurement, i, 1, constraints);
    }
}
