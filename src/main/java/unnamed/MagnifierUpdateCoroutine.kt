/*
 * Runs one of three suspending loops, chosen by a variant byte: refreshing a magnifier once per
 * frame after draw signals, handing a pointer-input node to its event handler, or counting a timer
 * down once per second. Each branch casts the untyped target to the type it expects, so a target
 * paired with the wrong variant throws ClassCastException.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

suspend fun MagnifierUpdateCoroutine(target: Any, variant: Byte) {
    when (variant.toInt()) {
        0 -> {
            val host = target as MagnifierHost
            host.drawSignal?.awaitSignal()
            // Refreshes the magnifier once per frame while it is shown.
            while (true) {
                if (host.magnifierHolder != null) {
                    frameClockOf(coroutineContext).awaitFrame(FrameTimeAdapter(FrameLambda(14), 2))
                    // The holder is read again after the frame wait, so a holder cleared in the
                    // meantime skips the update.
                    host.magnifierHolder?.let { (it.value as Magnifier).update() }
                }
                host.drawSignal?.awaitSignal()
            }
        }
        1 -> {
            val node = target as PointerInputNode
            val handler: PointerInputEventHandler = node.pointerInputEventHandler
            with(handler) { node.invoke() }
        }
        else -> {
            val timer = target as ModuleRegistry
            val remaining = timer.second as MutableStateFlow<Duration>
            while (true) {
                // Whole seconds are truncated, so 0.5 s left already counts as finished, and a
                // timer that starts at zero finishes without any delay.
                if (remaining.value.toLong(DurationUnit.SECONDS) <= 0L) {
                    withContext(Dispatchers.Main, TimerFinishLambda(timer, null, 20))
                    return
                }
                delay(1.toDuration(DurationUnit.SECONDS))
                val controller = timer.first as TickController
                // The remaining time only goes down on ticks the controller accepts.
                if (withContext(Dispatchers.Main, TickCheckLambda(controller, null, 1))) {
                    remaining.value = remaining.value - 1.toDuration(DurationUnit.SECONDS)
                }
            }
        }
    }
}
