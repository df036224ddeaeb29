/*
 * Parses an int through Kotlin's StringsKt.toIntOrNull, giving null on invalid text.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt helpers. */
public final class StringParsing {

    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }
}
