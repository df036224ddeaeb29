/*
 * Small static helpers for four jobs. One wraps a Throwable as a failed Result value, one joins
 * three parts into a string, one stores a composite key hash in the composer, and one reads a
 * non-null string column from a SQLDelight cursor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.cash.sqldelight.db.SqlCursor;
import androidx.compose.runtime.Composer;
import kotlin.ResultKt;

/** R8-merged holder: stdlib members (createFailure, concat), the composite-key-hash update and a non-null column read. */
public final class pa5 {

    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static String m(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    public static void s(int hash, Composer composer, Function2 block, Composer inner) {
        // The block runs only while inserting or when the remembered hash differs, so an unchanged
        // hash on recomposition skips it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer.updateRememberedValue(Integer.valueOf(hash));
            inner.apply(Integer.valueOf(hash), block);
        }
    }

    public static String j(SqlCursor cursor, int index) {
        String value = cursor.getString(index);
        // getClass throws NullPointerException on a null column, so callers never receive null.
        value.getClass();
        return value;
    }
}
