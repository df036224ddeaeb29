package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// The sleep timer's tick (kind 2): takes a second off the countdown each second; at zero runs the finish callback.
class TimerTickTask(
    @JvmField val timer: CountdownTimer,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val left = timer.lookup as MutableStateFlow<Any?>
        while ((left.value as TimeSpan).value > 0L) {
            delay(1000L)
            left.value = TimeSpan(maxOf(0L, (left.value as TimeSpan).value - 1000L))
        }
        (timer.cache as () -> Any?).invoke()
    }
}
