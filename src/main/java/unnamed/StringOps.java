/*
 * Forwards trimming, prefix tests and integer parsing to Kotlin's StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringOps {

    public static CharSequence normalize(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /**
     * Gives null instead of throwing when the text is not a valid int, for example "12a".
     */
    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }
}
