/*
 * Fires timed teardown on a PlayerService as a resumable suspend block in three modes picked by
 * kind. After the delay and callback, modes 0 and 1 give haptic feedback when enabled. They then
 * mark and tear down the primary or the secondary job and event, while mode 2 stops after the
 * callback. invoke runs a fresh instance built by create, and started marks a resume after the
 * delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Each kind waits for the configured timeout before running the player's callback.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ShutdownTask(
    @JvmField val player: PlayerService,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(2, completion),
    Callback2 {
    @JvmField var started = false

    override fun invoke(
        scope: Any?,
        source: Any?,
    ): Any? {
        val handle = scope as CoroutineScope
        val completion = source as Continuation?
        return when (kind.toInt()) {
            0 -> (create(completion, handle) as ShutdownTask).invokeSuspend(Unit)
            1 -> (create(completion, handle) as ShutdownTask).invokeSuspend(Unit)
            else -> (create(completion, handle) as ShutdownTask).invokeSuspend(Unit)
        }
    }

    override fun create(
        completion: Continuation?,
        value: Any?,
    ): Continuation =
        when (kind.toInt()) {
            0 -> ShutdownTask(player, completion, 0)
            1 -> ShutdownTask(player, completion, 1)
            else -> ShutdownTask(player, completion, 2)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The delay is read fresh from the view configuration on each first entry, not
                    // cached in a field.
                    val delayMillis = (NodeLocals.valueOf(player, Locals.viewConfiguration) as TimingConfig).timeoutMillis()
                    this.started = true
                    // If delay completes without suspending, execution falls through to the
                    // callback at once. Otherwise the resume takes the started branch and reaches
                    // the same code.
                    if (LibraryHelpers.delay(delayMillis, this) === coroutine_SUSPENDED) return coroutine_SUSPENDED
                }
                player.onTimeout?.invoke()
                if (player.hapticsEnabled) {
                    (NodeLocals.valueOf(player, Locals.hapticFeedback) as HapticPerformer).perform(0)
                }
                // The fired flag is set before the job is cancelled and both references are
                // cleared. This mode therefore leaves primaryFired true and primaryJob and
                // primaryEvent null.
                player.primaryFired = true
                player.primaryJob?.cancel(null)
                player.primaryJob = null
                player.primaryEvent = null
                unit
            }

            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMillis = (NodeLocals.valueOf(player, Locals.viewConfiguration) as TimingConfig).timeoutMillis()
                    this.started = true
                    if (LibraryHelpers.delay(delayMillis, this) === coroutine_SUSPENDED) return coroutine_SUSPENDED
                }
                player.onTimeout?.invoke()
                if (player.hapticsEnabled) {
                    (NodeLocals.valueOf(player, Locals.hapticFeedback) as HapticPerformer).perform(0)
                }
                // Mirrors mode 0, but on the secondary flag, job and event.
                player.secondaryFired = true
                player.secondaryJob?.cancel(null)
                player.secondaryJob = null
                player.secondaryEvent = null
                unit
            }

            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMillis = (NodeLocals.valueOf(player, Locals.viewConfiguration) as TimingConfig).timeoutMillis()
                    this.started = true
                    if (LibraryHelpers.delay(delayMillis, this) === coroutine_SUSPENDED) return coroutine_SUSPENDED
                }
                // Mode 2 only calls onTimeout: no haptics and no change to job or event state.
                player.onTimeout?.invoke()
                unit
            }
        }
    }
}
