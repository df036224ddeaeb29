/*
 * ReplacementSpan that draws nothing and reports zero width. getSize marks the span as laid out
 * and captures the paint's font metrics, which getFontMetrics then returns. getSpanHeight and
 * getFontMetrics both depend on getSize having run first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {

    public boolean laidOut;
    public Paint.FontMetricsInt fontMetrics;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        // Throws when getSize has not yet stored metrics.
        Objects2.throwUninitialized("fontMetrics");
        throw null;
    }

    public final int getSpanHeight() {
        if (!this.laidOut) {
            Checks.illegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.laidOut = true;
        paint.getTextSize();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        this.fontMetrics = fontMetricsInt;
        // Android ascent is negative and descent positive, so ascent -20 with descent 5 passes.
        // Any descent at or above the ascent is rejected.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Checks.illegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        return 0;
    }
}
