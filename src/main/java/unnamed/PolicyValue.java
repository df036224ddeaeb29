package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** A stored value with the mutation policy it is compared under. */
public interface PolicyValue {
    Object value();

    SnapshotMutationPolicy policy();
}
