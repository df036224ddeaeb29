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
