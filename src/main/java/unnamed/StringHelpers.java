/*
 * Forwards blank checks, repetition, substring-after-last and end trimming to Kotlin's StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringHelpers {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static String repeat(CharSequence s, int n) {
        return StringsKt.repeat(s, n);
    }

    /**
     * Gives the text after the last delimiter, or missingDelimiterValue when there is none:
     * "a.b.c" with '.' gives "c".
     */
    public static String substringAfterLast(String s, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(s, delimiter, missingDelimiterValue);
    }

    public static String trimTrailing(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }
}
