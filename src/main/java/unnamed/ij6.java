/*
 * Thin static wrappers over kotlin.text.StringsKt that fix the optional arguments: split is
 * case-sensitive with no limit, and substringBefore falls back to the input.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** R8-merged kotlin.text.StringsKt. */
public final class ij6 {

    // isNullOrBlank: the match review asks it of values that may be missing
    public static boolean u0(CharSequence s) {
        return s == null || StringsKt.isBlank(s);
    }

    public static List<String> G0(CharSequence s, String[] delimiters, int mask) {
        // With ignoreCase false and limit 0, the string is split at every delimiter; the mask
        // argument is unused.
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static String H0(String s, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(s, delimiter, missingDelimiterValue);
    }

    public static String K0(String s, String delimiter) {
        // Passing s as the missing-delimiter value returns a string without the delimiter whole,
        // e.g. "abc" with "/" gives "abc".
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String N0(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static CharSequence O0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean l0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }
}
