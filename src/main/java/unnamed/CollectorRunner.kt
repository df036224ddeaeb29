/*
 * Collects holder.source into the given scope, using collectLatest or collect according to state,
 * and returns when that call returns.
 */
package unnamed

class CollectorRunner(
    private val holder: CollectorHolder,
    private val scope: CollectorScope,
    private val state: CollectorState
) {
    suspend fun run() {
        when (state) {
            CollectorState.LATEST -> {
                holder.source.collectLatest(scope)
            }

            CollectorState.COLLECT -> {
                holder.source.collect(scope)
            }
        }
    }
}
