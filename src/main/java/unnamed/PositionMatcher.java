/*
 * Scans ranges for the one containing a fixed position, recording its bounds and returning itself
 * as the result.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class PositionMatcher implements RangeVisitor {

    public final int position;

    /**
     * Both bounds stay -1 if no visited range contains position.
     */
    public int matchStart = -1;

    public int matchEnd = -1;

    public PositionMatcher(int position) {
        this.position = position;
    }

    @Override
    public final Object result() {
        return this;
    }

    @Override
    public final boolean visit(CharSequence input, int startIndex, int endIndex, TypefaceEmojiRasterizer collector) {
        // Ranges are half-open: with position 5, [3,7) matches and returns false; [0,5) returns
        // true because it ends at 5; [6,8) returns false without a match.
        if (startIndex <= position && position < endIndex) {
            matchStart = startIndex;
            matchEnd = endIndex;
            return false;
        }
        return endIndex <= position;
    }

}
