/*
 * Suspend-style callback that takes a scope, a dispatch task and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler extends SuspendBase {
    Object invoke(ScopeRef scopeRef, DispatchTask dispatchTask, Continuation continuationBase);
}
