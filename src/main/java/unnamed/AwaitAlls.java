/*
 * Starts each job in the list and attaches a completion node to it; all nodes share one
 * AwaitAllState and one cancellable continuation. An empty list returns the shared empty list at
 * once, without suspending.
 */
package unnamed;

import kotlinx.coroutines.Job;
import java.util.ArrayList;

// The awaitAll copy, out of the R8-merged ComposeHelpers.
public abstract class AwaitAlls extends ComposeHelpers {
    public static final Object awaitAll(ArrayList jobs, SuspendCont continuation) {
        if (jobs.isEmpty()) {
            return EmptyListHolder.instance;
        }
        AsyncResult[] results = (AsyncResult[]) jobs.toArray(new AsyncResult[0]);
        AwaitAllState awaitState = new AwaitAllState(results);
        CancellableCont cont = new CancellableCont(1, StateFactory.intercepted(continuation));
        cont.initCancellability();
        int length = results.length;
        AwaitNode[] nodes = new AwaitNode[length];
        for (int index = 0; index < length; index++) {
            AsyncResult result = results[index];
            ((Job) result).start();
            AwaitNode node = new AwaitNode(awaitState, cont);
            node.handle = JobUtils.onCompletion(result, true, node);
            nodes[index] = node;
        }
        DisposeHandlers handlers = new DisposeHandlers(nodes);
        // The dispose handlers hold the full node array, so they can be stored into the nodes only
        // once every node exists.
        for (int index = 0; index < length; index++) {
            AwaitNode node = nodes[index];
            node.getClass();
            UnsafeAccess.unsafe.putObjectVolatile(node, AwaitNode.handlersOffset, handlers);
        }
        // If the continuation has already left its pending state, the completion handles are
        // disposed now; otherwise they are disposed on cancellation.
        if (!(cont.state() instanceof PendingState)) {
            handlers.disposeAll();
        } else {
            cont.onCancellation(handlers);
        }
        return cont.result();
    }
}
