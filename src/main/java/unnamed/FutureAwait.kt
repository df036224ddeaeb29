package unnamed

import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.guava.await

// kotlinx-coroutines-guava's ListenableFuture.await for the hand-written state machines: COROUTINE_SUSPENDED or the
// future's value.
object FutureAwait {
    @JvmStatic
    fun await(future: ListenableFuture<*>, completion: Continuation<Any?>): Any? =
        suspend { future.await() }.startCoroutineUninterceptedOrReturn(completion)
}
