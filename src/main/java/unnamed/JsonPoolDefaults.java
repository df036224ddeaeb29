/*
 * Reads the pool size once, at class initialization, from a system property, and falls back to
 * 2097152 when the property is absent or does not parse.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class JsonPoolDefaults {

    /** Pool size from the "kotlinx.serialization.json.pool.size" system property; 2 MiB when unset or unreadable. */
    public static final int poolSize = get$poolSize();

    private static int get$poolSize() {
        Object newResult;
        // Any Throwable, such as a SecurityException from getProperty, becomes a failure value
        // that is then mapped to null, so the default applies.
        try {
            Integer poolSize;
            String propertyValue = System.getProperty("kotlinx.serialization.json.pool.size");
            if (propertyValue != null) {
                poolSize = StringParsing.toIntOrNull(propertyValue);
            } else {
                poolSize = null;
            }
            newResult = poolSize;
        } catch (Throwable th) {
            newResult = ResultKt.createFailure(th);
        }
        if (newResult instanceof Result.Failure) {
            newResult = null;
        }
        Integer poolSize = (Integer) newResult;
        return poolSize != null ? poolSize.intValue() : 2097152;
    }
}
