package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

// The holder whose mutation policy a ValueHolder2 takes.
public class PolicyOwner {
    public SnapshotMutationPolicy policy;
}
