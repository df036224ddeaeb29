package unnamed;

import kotlin.ResultKt;

// The kotlin.ResultKt member (b0 = throwOnFailure) of this holder of another build.
public final class jj1 {
    private jj1() {
    }

    public static void b0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
