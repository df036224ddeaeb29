/*
 * When invoked, reads config's current value, wraps it in a KeyEvent2 and passes it with flow to
 * emitter; both kind branches do exactly the same thing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedEmission(
    val emitter: suspend (fb5, KeyEvent2) -> Any?,
    val flow: fb5,
    val config: TimeIndexSource,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // The value is read at invocation time, not at construction.
                val c = config.value
                val am = KeyEvent2(c)
                emitter(flow, am)
            }
            else -> {
                val c = config.value
                val am = KeyEvent2(c)
                emitter(flow, am)
            }
        }
    }
}
