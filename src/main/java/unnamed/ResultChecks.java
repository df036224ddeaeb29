package unnamed;

import kotlin.ResultKt;

// kotlin.ResultKt.throwOnFailure under a renamed holder (Kotlin callers cannot reach the facade).
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
