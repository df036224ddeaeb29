/*
 * Wraps a ComposableLambda as a ScopeAdapter by passing it to the base constructor.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class OwnerScopeAdapter extends ScopeAdapter {
    public OwnerScopeAdapter(ComposableLambda owner) {
        super(owner);
    }
}
