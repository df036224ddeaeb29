/*
 * Static wrappers that forward blank checks and whitespace trimming to Kotlin's standard StringsKt
 * functions.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringExt {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
