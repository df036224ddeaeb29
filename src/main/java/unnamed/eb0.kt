/*
 * Runs a block given as a plain Function2 as a suspending CoroutineScope lambda under runBlocking,
 * blocking the caller until it finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Holder over kotlinx runBlocking. */
object eb0 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun L(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block as suspend CoroutineScope.() -> Any?)
}
