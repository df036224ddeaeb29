/*
 * Returns a JsonElement chosen by the byte that r.r() returns: some values return at once, and one
 * value suspends in t.d with the scope passed to invoke. invoke builds a fresh instance that holds
 * that scope and runs invokeSuspend on it. The resumed flag records that the suspension point was
 * reached, so a resume only rethrows a failure and casts the delivered result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.json.JsonElement

class JsonElementReader(
    val source: ValueWrapper2,
    completion: FlowContinuation,
) : SuspendFunction3Base(3, completion), FlowFunction3<y91, Unit, FlowContinuation, Any?> {
    var resumed = false
    var scope: y91? = null

    override operator fun invoke(p1: y91, p2: Unit, p3: FlowContinuation): Any? {
        val d = JsonElementReader(this.source, p3)
        d.scope = p1
        return d.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val t = source
        val r = t.c as lx
        val n = scope
        val m = resumed
        var outcome = result
        if (m) {
            if (!m) {
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val u = r.r()
            // 1 and 0 return t.f(true) and t.f(false), 8 returns t.c(), and 6 goes on to t.d; any
            // other byte calls lx.n and then throws NullPointerException.
            if (u == 1.toByte()) {
                return t.f(true)
            }
            if (u == 0.toByte()) {
                return t.f(false)
            }
            if (u != 6.toByte()) {
                if (u != 8.toByte()) {
                    lx.n(r, "Can't begin reading element, unexpected token", 0, null, 6)
                    throw NullPointerException()
                }
                return t.c()
            }
            // scope is cleared and resumed is set before t.d runs, so a later resume takes the
            // first branch and does not call t.d again.
            this.scope = null
            this.resumed = true
            outcome = t.d(n, this)
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return outcome as JsonElement
    }
}
