/*
 * Suspends until a flow's first value. awaitFirst fails on an empty flow, while the other two
 * return null for it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

// kotlinx.coroutines.flow first / firstOrNull.
object FlowReads {
    suspend fun awaitFirst(flow: Flow<*>): Any? = flow.first()

    suspend fun awaitFirstOrNull(flow: Flow<*>): Any? = flow.firstOrNull()

    suspend fun firstValue(flow: Flow<*>): Any? = flow.firstOrNull()
}
