/*
 * Pairs a value with its owner's snapshot mutation policy, taken once in the constructor; both
 * accessors return the stored fields.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ValueHolder2 implements PolicyValue {
    public final Object value;

    public final PolicyOwner owner;

    /**
     * Copied from owner.policy at construction; later reassignments of the owner's field do not
     * reach it.
     */
    public SnapshotMutationPolicy policy;

    public ValueHolder2(Object value, PolicyOwner owner) {
        this.value = value;
        this.owner = owner;
        this.policy = owner.policy;
    }

    @Override
    public final Object value() {
        return this.value;
    }

    @Override
    public final SnapshotMutationPolicy policy() {
        return this.policy;
    }
}
