package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

// A resumed call that returns Nothing: rethrows a failure, else the exception kotlinc throws.
public final class ResumeErrors {
    public static Throwable nothingValue(Object result) {
        ResultKt.throwOnFailure(result);
        return new KotlinNothingValueException();
    }
}
