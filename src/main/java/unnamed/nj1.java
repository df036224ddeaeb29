/*
 * Creates a Compose MutableState with structural equality, so writing an equal value does not
 * count as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

// R8-merged holder: B = SnapshotStateKt.mutableStateOf.
public final class nj1 {
    public static MutableState B(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
