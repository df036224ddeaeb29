/*
 * Routes blank checks and trimming to Kotlin's StringsKt, the same two calls TextOps offers.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class TextUtils {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trimText(CharSequence s) {
        return StringsKt.trim(s);
    }
}
