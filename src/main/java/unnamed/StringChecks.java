/*
 * Static Java entry points to Kotlin CharSequence helpers: a blank test, a substring test with
 * optional case-insensitivity, and a whitespace trim.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringChecks {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
