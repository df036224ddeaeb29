package unnamed;

import kotlin.ResultKt;

/** R8-merged holder: the stdlib members only (createFailure, concat). */
public final class pa5 {

    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static String m(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }
}
