package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DebugStringsKt;

// R8-merged holder: its kotlinx.coroutines member (DebugStringsKt.toDebugString).
public final class xk0 {
    public static String i0(Continuation continuation) {
        return DebugStringsKt.toDebugString(continuation);
    }
}
