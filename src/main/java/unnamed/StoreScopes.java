/*
 * Returns the coroutine scope kept in the store under the JOB_KEY, creating it on the first call
 * under scopeLock so that concurrent callers get the same scope. A new scope pairs the main
 * immediate dispatcher, when one is available, with a SupervisorJob, so one child's failure does
 * not cancel its siblings.
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.CoroutineContext;

// A view model's keyed coroutine scope, out of the R8-merged ComposeHelpers.
public abstract class StoreScopes extends ComposeHelpers {
    public static final ScopeHolder viewModelScope(KeyedStore store) {
        store.getClass();
        ScopeHolder scope;
        synchronized (scopeLock) {
            scope = (ScopeHolder) store.get("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext elements = EmptyElements.instance;
                try {
                    TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                    // If no main dispatcher loads, the scope has only the SupervisorJob.
                    elements = MainDispatcherHolder.loader.immediate;
                } catch (MissingImplementationError | IllegalStateException e) {
                    // Falls back to the empty context.
                }
                scope = new ScopeHolder(elements.plus(SupervisorKt.SupervisorJob(null)));
                store.put("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }
}
