/*
 * Supplies a value together with the Compose Snapshot it belongs to.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public interface Provider {
    Object get();

    Snapshot snapshot();
}
