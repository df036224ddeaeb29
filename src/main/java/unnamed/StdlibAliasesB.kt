/*
 * Gives alternate names to the Continuation of Any?, to CoroutineState, Lazy, CoroutineContext and
 * Function3, so code written against any of those names uses the same standard types.
 */
package unnamed

// Continuation and CoroutineSingletons aliases of the tree, for Kotlin callers.
typealias FlowContinuation = kotlin.coroutines.Continuation<Any?>
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias bu0 = kotlin.coroutines.Continuation<Any?>

object CoroutineState {
    // Read through a getter; a suspend call that returns this value has suspended instead of
    // producing a result.
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
typealias CoroutineSingletons = CoroutineState
typealias SuspendMarker = CoroutineState
typealias rv0 = CoroutineState
typealias LazyValue = Lazy<Any?>
typealias TaskContext = kotlin.coroutines.CoroutineContext
typealias FlowFunction3<P1, P2, P3, R> = Function3<P1, P2, P3, R>
