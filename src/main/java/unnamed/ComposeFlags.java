/*
 * Gives Java access to the runtime's updateChangedFlags and returns its result unchanged.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags under a renamed holder.
public final class ComposeFlags {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
