package unnamed;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

/** R8-merged holder; here only its stdlib and coroutines members: long hashes, the parallelism check. */
public final class CallEngine {
    private CallEngine() {
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static void checkParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }
}
