package unnamed

import dev.halim.shelfdroid.core.ui.screen.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// The first value of a sign-in flow of MainActivity's authStateRepository (kind 1 second, kind 0 third),
// read before the first frame so the root content starts on the right screen.
class ObserveLambda(
    @JvmField val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : FlowFunction2 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val repository = activity.authStateRepository
        val flow = (if (kind.toInt() == 1) repository.second else repository.third) as Flow<*>
        @Suppress("UNCHECKED_CAST")
        return suspend { flow.first() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
