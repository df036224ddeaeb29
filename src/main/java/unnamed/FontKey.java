/*
 * Value key around a Font. Equality delegates to Intrinsics.areEqual on the two fonts, and the
 * hash is the font's hash times 31, so keys with equal fonts are equal and hash alike.
 */
package unnamed;

import androidx.compose.ui.text.font.Font;
import kotlin.jvm.internal.Intrinsics;

public final class FontKey {
    public final Font font;

    public FontKey(Font fontHandle) {
        this.font = fontHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontKey)) {
            return false;
        }
        FontKey fontKey = (FontKey) obj;
        return Intrinsics.areEqual(this.font, fontKey.font);
    }

    @Override
    public final int hashCode() {
        return this.font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(font=" + this.font + ", loaderKey=null)";
    }
}
