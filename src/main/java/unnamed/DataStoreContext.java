/*
 * A coroutine context element that chains DataStore update scopes through parent, each tagged with
 * its store. A nested update can then walk outward to find an enclosing update on the same store.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DataStoreContext implements fv0 {
    public final DataStoreContext parent;
    public final y31 owner;

    public DataStoreContext(DataStoreContext parent, y31 owner) {
        this.parent = parent;
        this.owner = owner;
    }

    @Override
    public final CoroutineContext D(CoroutineContext.Key key) {
        return to.b0(this, key);
    }

    // Fails when a nested update targets the same store as an enclosing one.
    public final void checkReentrant(y31 store) {
        // Recurses through parents until one has the same owner by reference or the chain ends.
        // With store A's update enclosing store B's, a check for A from B's element reaches A's
        // element and fails.
        if (this.owner != store) {
            DataStoreContext enclosing = this.parent;
            if (enclosing != null) {
                enclosing.checkReentrant(store);
            }
            return;
        }
        zc0.k("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // All instances share the key sf4.R, so adding one to a context replaces any earlier one
        // there.
        return sf4.R;
    }

    @Override
    public final CoroutineContext o(CoroutineContext context) {
        return to.e0(this, context);
    }

    @Override
    public final fv0 s(CoroutineContext.Key key) {
        return to.R(this, key);
    }

    @Override
    public final Object x(dg2 operation, Object initial) {
        return operation.h(initial, this);
    }
}
