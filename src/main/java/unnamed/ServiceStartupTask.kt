/*
 * Runs a long-lived playback job on a PlaybackController as a resumable suspend block whose mode
 * is kind. Modes 0 to 2 feed a flow into a PlayerStateUpdater tagged with the same mode. Mode 3
 * reads only the first value of the scope's counter flow and returns its count. invoke runs a
 * fresh instance made by create, and started separates the first entry from a resume.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

// kind selects which of the four playback collectors this block runs.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ServiceStartupTask(
    @JvmField val service: PlaybackController,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(2, completion),
    Callback2 {
    @JvmField var started = false

    override fun invoke(
        scope: Any?,
        source: Any?,
    ): Any? {
        val handle = scope as kotlinx.coroutines.CoroutineScope
        val completion = source as Continuation?
        return when (kind.toInt()) {
            0 -> (create(completion, handle) as ServiceStartupTask).invokeSuspend(Unit)
            1 -> (create(completion, handle) as ServiceStartupTask).invokeSuspend(Unit)
            2 -> {
                (create(completion, handle) as ServiceStartupTask).invokeSuspend(Unit)
                // Mode 2 always reports suspension, whatever the collection returned.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }

            else -> (create(completion, handle) as ServiceStartupTask).invokeSuspend(Unit)
        }
    }

    /**
     * value is ignored; only the service and kind carry over, and any kind above 2 becomes 3.
     */
    override fun create(
        completion: Continuation?,
        value: Any?,
    ): Continuation =
        when (kind.toInt()) {
            0 -> ServiceStartupTask(service, completion, 0)
            1 -> ServiceStartupTask(service, completion, 1)
            2 -> ServiceStartupTask(service, completion, 2)
            else -> ServiceStartupTask(service, completion, 3)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = service.scope.context as Flow<*>
                    val collector = PlayerStateUpdater(service, 0)
                    this.started = true
                    // Returns Unit when collection completes without suspending. A later resume
                    // returns Unit from the started branch.
                    if (flow.collect(collector, this) === coroutine_SUSPENDED) coroutine_SUSPENDED else unit
                }
            }

            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val session = service.playerProvider as PlayerSession
                    // Mode 1 wraps the player session in a FlowBlock and a BlockFlow that suspends
                    // on buffer overflow, then collects it.
                    val block = FlowBlock(session, null, 18)
                    val flow = BlockFlow(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    val collector = PlayerStateUpdater(service, 1)
                    this.started = true
                    if (flow.collect(collector, this) === coroutine_SUSPENDED) coroutine_SUSPENDED else unit
                }
            }

            2 -> {
                // Collecting the state flow never completes normally.
                if (started) {
                    // A resume here means collection returned, which a StateFlow collection does
                    // not do, so the result is thrown as an error.
                    throw ResumeErrors.nothingValue(result)
                }
                ResultChecks.throwOnFailure(result)
                val flow = service.playlistStore.lookup as StateFlow<*>
                val collector = PlayerStateUpdater(service, 2)
                this.started = true
                // The return value of collect is dropped, and COROUTINE_SUSPENDED is returned
                // either way.
                flow.collect(collector, this)
                coroutine_SUSPENDED
            }

            else -> {
                val value: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = service.scope.counter as Flow<*>
                    this.started = true
                    // first returns the value directly or COROUTINE_SUSPENDED. On resume the value
                    // arrives as result, and it must be a Counter.
                    value = FlowOps.first(flow, this)
                    if (value === coroutine_SUSPENDED) return coroutine_SUSPENDED
                }
                (value as Counter).count
            }
        }
    }
}
