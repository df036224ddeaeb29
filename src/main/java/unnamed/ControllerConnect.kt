package unnamed

import androidx.media3.session.MediaController
import android.util.Log

/**
 * ActionCoroutine kind 12, moved out unchanged of that R8-merged class (left out): connects the media controller
 * (payload: its holder) to PlaybackService: a controller left from an earlier connection is released, the holder's
 * future awaited and its controller kept; the outcome is logged.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ControllerConnect : SuspendLambdaBase, Callback2 {
    val kind: Byte
    var sink: Any? = null
    val payload: Any?
    var source: Any? = null
    var captured: Any? = null
    var active: Boolean = false

    constructor(holder: MediaControllerHolder, completion: ContinuationRef) : super(2, completion) {
        kind = 12
        payload = holder
    }

    // Not yet launched: launch's create makes the running copy with its completion.
    constructor(holder: MediaControllerHolder) : super(2, null) {
        kind = 12
        payload = holder
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return (create(completion as ContinuationRef, value) as ControllerConnect).invokeSuspend(unit)
    }

    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        return when (kind.toInt()) {
            else -> {
                val coroutine = ControllerConnect(payload as MediaControllerHolder, completion)
                coroutine.captured = value
                coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (!active) {
                    ResultChecks.throwOnFailure(result)
                }
                // Any failure after the first entry, including a failed await, is caught and
                // logged rather than rethrown.
                val outcome: Result<Int> = try {
                    val holder: MediaControllerHolder
                    val connection: Any?
                    if (active) {
                        holder = source as MediaControllerHolder
                        ResultChecks.throwOnFailure(result)
                        connection = result
                    } else {
                        holder = payload as MediaControllerHolder
                        // Release a controller left over from an earlier connection.
                        if (holder.controllerRef != null) {
                            holder.controller().release()
                        }
                        val future = holder.controllerFuture
                        captured = null
                        // The holder is kept in source so the resumed call can store the new
                        // controller in it.
                        source = holder
                        sink = holder
                        active = true
                        connection = FutureAwait.await(future, this)
                        if (connection === suspended) {
                            return suspended
                        }
                    }
                    holder.controllerRef = connection as MediaController
                    // Log.d returns an Int, and that Int becomes the success value.
                    Result.success(Log.d("media3", "MediaController connected=" + holder.controller().isConnected()))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    Log.e("media3", "Failed to init MediaController", error)
                }
                return Unit
    }
}
