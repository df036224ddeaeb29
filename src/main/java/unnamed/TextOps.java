/*
 * Static wrappers that route blank checks, trimming and substring splitting to Kotlin's StringsKt
 * for Java callers.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class TextOps {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    /**
     * s is passed as the missing-delimiter value, so with no delimiter s comes back whole; for
     * example ("a-b", ":") gives "a-b".
     */
    public static String substringBefore(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringAfter(String s, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(s, delimiter, missingDelimiterValue);
    }
}
