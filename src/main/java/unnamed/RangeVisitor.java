package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/** Visits ranges (emoji) of a text in order; visit returns false to stop, result gives the outcome. */
public interface RangeVisitor {
    boolean visit(CharSequence input, int startIndex, int endIndex, TypefaceEmojiRasterizer collector);

    Object result();
}
