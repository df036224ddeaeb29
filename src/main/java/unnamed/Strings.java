/*
 * Forwards blank checks and trimming to Kotlin's StringsKt, and joins a prefix to a value.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers (and one concat outline). */
public final class Strings {

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    /**
     * The null test runs first, so a null argument gives true and never reaches StringsKt.isBlank.
     */
    public static boolean isNullOrBlank(CharSequence s) {
        return s == null || StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence trimmed(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String trimEnd(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    /**
     * A null value joins as "null": concat("id=", null) gives "id=null".
     */
    public static String concat(String prefix, Object v) {
        return prefix + v;
    }
}
