/*
 * Prefix test forwarded to Kotlin's StringsKt.startsWith, optionally ignoring letter case.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringMatching {

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
