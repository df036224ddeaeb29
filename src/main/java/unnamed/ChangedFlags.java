/*
 * Static pass-through that returns Compose's updateChangedFlags result for the given flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// RecomposeScopeImplKt.updateChangedFlags under a renamed holder.
public final class ChangedFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
