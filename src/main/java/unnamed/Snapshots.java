/*
 * Forwards a calculation to derivedStateOf, which gives a State that recomputes only when the
 * snapshot state it reads changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

// derivedStateOf (SnapshotStateKt) under a renamed holder.
public final class Snapshots {
    private Snapshots() {
    }

    public static State derivedStateOf(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }
}
