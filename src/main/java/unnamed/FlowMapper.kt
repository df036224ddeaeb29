package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

// A query flow's (or any flow's) mapped flow on a context: kind 0 runs the source on the context (flowOn, which
// FlowUtils.flowOn builds), kind 1 reads each query's one row, or null, on it (mapToOneOrNull: an item's row,
// LibraryRepository.observeItem, and its progress row on the book detail).
@Suppress("UNCHECKED_CAST")
class FlowMapper<T>(
    @JvmField val source: Flow<*>,
    @JvmField val context: CoroutineContext,
    @JvmField val kind: Byte,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val flow = when (kind.toInt()) {
            1 -> (source as Flow<Query<Any>>).mapToOneOrNull(context)
            else -> source.flowOn(context)
        }
        (flow as Flow<T>).collect(collector)
    }
}
