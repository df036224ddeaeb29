/*
 * Exposes Compose runtime calls as static members for Java callers. The five int methods each
 * return updateChangedFlags(flags), so they behave alike and differ only in name. collectAsState
 * fills in the library call's remaining arguments.
 */
package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlinx.coroutines.flow.Flow;

// Compose runtime helpers of an R8-merged holder: updateChangedFlags, collectAsState, LocalResources.
public final class Actions {
    /**
     * Set once when the class loads. It holds the composition local itself, so the current
     * Resources still come from reading it inside a composition.
     */
    public static final ProvidableCompositionLocal<Resources> localResources = AndroidCompositionLocals_androidKt.getLocalResources();

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flagOf(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int combineBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changed(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static State collectAsState(Flow flow, Object initial, Composer composer, int changed) {
        // The null third argument is the coroutine context, passed with the trailing default mask
        // of 2.
        return SnapshotStateKt.collectAsState(flow, initial, null, composer, changed, 2);
    }
}
