/*
 * Wraps the collector, a suspend task and the shared latest reference into one combined task, runs
 * it through runScope, then calls collectEnded.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class CacheFlowCollector(val view: View, val viewModel: CacheViewModel, val scope: HandleProvider): HandleProvider {

    override val handle get() = scope.handle
    /**
     * Starts as null and is handed by reference to each combined task that collect builds.
     */
    val latest = AtomicReference<Any?>(null)

    suspend fun collect(collector: ValueCollector) {
        val callback = CollectorCallback(collector, this, 2)
        val task = SuspendTask(this, null, 4)
        runScope(CombinedTask(callback, latest, task, null, 10))
        collectEnded()
    }
}
