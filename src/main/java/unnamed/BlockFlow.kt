package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines channelFlow with its context, capacity and overflow (the ChannelFlowBuilder).
fun BlockFlow(
    block: suspend ProducerScope<Any?>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
): Flow<Any?> = channelFlow(block).buffer(capacity, onBufferOverflow).flowOn(context)

// Flow.collect with the caller's continuation, for the state machines that pass it in.
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: kotlin.coroutines.Continuation<*>): Any? =
    FlowOps.collect(this, collector, continuation)
