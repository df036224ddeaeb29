package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

// Base of OwnerScopeAdapter: holds the composable lambda it adapts.
public class ScopeAdapter {
    public final ComposableLambda owner;

    public ScopeAdapter(ComposableLambda owner) {
        this.owner = owner;
    }
}
