/*
 * Two static forwards to kotlin.text.StringsKt: O0 returns the trimmed text and u0 tells whether
 * it is blank.
 */
package unnamed;

/** R8-merged kotlin.text.StringsKt (trim, isBlank). */
public final class StringsKt {

    public static CharSequence O0(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }

    public static boolean u0(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
