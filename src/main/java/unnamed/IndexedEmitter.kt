/*
 * Sends each emitted value to the channel tagged with index, then yields.
 */
package unnamed

class IndexedEmitter(val flow: UpdateChannel, val index: Int) : ValueCollector {

    override suspend fun emit(value: Any?) {
        flow.send(IndexedUpdate(index, value))
        CoroutineSupport.yieldTurn()
    }
}
