/*
 * Holds a TextPaint with its size preset to 10, plus a static ThreadLocal shared across all
 * instances.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder {
    public final TextPaint paint = new TextPaint();
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public TextPaintHolder() {
        paint.setTextSize(10.0f);
    }
}
