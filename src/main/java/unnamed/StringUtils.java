/*
 * Blank check forwarded to Kotlin's StringsKt.isBlank: true for empty or whitespace-only text.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringUtils {

    public static boolean isBlankString(CharSequence s) {
        return StringsKt.isBlank(s);
    }
}
