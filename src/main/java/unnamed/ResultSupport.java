package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

// kotlin.ResultKt.throwOnFailure under a renamed holder, and the throw after a call that never returns.
public final class ResultSupport {
    private ResultSupport() {
    }

    public static void rethrowIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static KotlinNothingValueException nothingResumed(Object result) {
        ResultKt.throwOnFailure(result);
        return new KotlinNothingValueException();
    }
}
