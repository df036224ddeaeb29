/*
 * Delegates straight to collectEvents on the receiver scope and passes all arguments through
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun EventScope.SessionCollector(
    scope: CoroutineScope,
    source: EventSource,
    handler: EventHandler,
    callback: CompletionCallback,
) {
    collectEvents(scope, source, handler, callback)
}
