/*
 * Gives Java callers Kotlin's isBlank: true for empty or whitespace-only text.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class TextChecks {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }
}
