package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// R8-merged holder: V = RecomposeScopeImplKt.updateChangedFlags.
public final class ol1 {
    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
