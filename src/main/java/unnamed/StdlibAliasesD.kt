package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Renamed names of kotlinx.coroutines types, as used from Kotlin.
typealias ValueCollector = FlowCollector<Any?>
typealias UpstreamFlow = Flow<Any?>
typealias TaskJob = Job
typealias ValueProducerScope = ProducerScope<Any?>

// The stdlib's internal Result check and the coroutine body's error, as the bodies call them bare.
fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)

fun illegalState(message: String): Nothing = throw IllegalStateException(message)
