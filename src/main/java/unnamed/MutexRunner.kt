/*
 * Runs each suspending block under one shared mutex, so blocks on the same instance never overlap.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexRunner {
    @JvmField val mutex = Mutex()

    suspend fun <T> runLocked(block: suspend () -> T): T = mutex.withLock { block() }
}
