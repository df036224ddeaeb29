/*
 * Exposes Compose's Modifier.testTag and AnnotatedString.fromHtml to Java callers as static
 * methods.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Html_androidKt;
import androidx.compose.ui.text.TextLinkStyles;

// Modifier.testTag and AnnotatedString.fromHtml under a renamed holder; mask is fromHtml's default mask.
public final class TextAndTags {
    private TextAndTags() {
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    public static AnnotatedString fromMarkup(String markup, Object linkStyles, int mask) {
        // Bit 1 of mask means the caller left linkStyles at its default, so null is passed. The
        // final null leaves out a link interaction listener.
        return Html_androidKt.fromHtml(AnnotatedString.Companion, markup, (mask & 1) != 0 ? null : (TextLinkStyles) linkStyles, null);
    }
}
