package unnamed

import kotlinx.coroutines.yield

// kotlinx.coroutines' yield, as IndexedEmitter (combine's emitter) calls it.
object CoroutineSupport {
    suspend fun yieldTurn() = yield()
}
