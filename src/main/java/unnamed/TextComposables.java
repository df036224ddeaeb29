/*
 * Forwards plain String and AnnotatedString texts to ComposeBridgeK with a fixed argument list.
 * Text is a second entry point under a capitalised name for text. The String variants take a font
 * weight, while styledText takes inline content and a layout callback instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import java.util.Map;
import kotlin.jvm.functions.Function1;

// material3 Text as callers reach it through this renamed holder (parameters that were always
// defaulted are gone; mask is the default mask of the real Text's parameters).
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        // The caller's changed and changed1 are not forwarded; zeros go in their place. mask moves
        // ahead of the composer, following ComposeBridgeK's parameter order.
        ComposeBridgeK.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    /**
     * Forwards to text unchanged, so both names draw the same way.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, mask);
    }

    public static void styledText(AnnotatedString text, Modifier modifier, long color, long fontSize,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int mask) {
        // As in text, the caller's change words are replaced by zeros. inlineContent and
        // onTextLayout pass through as given.
        ComposeBridgeK.styledText(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, inlineContent, onTextLayout, style, mask, composer, 0, 0);
    }
}
