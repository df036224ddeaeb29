@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

// Library internals that SuspendTask's bodies use under build A's short names, as far as its code shows
// them (their libraries, coil and DataStore 1.1, are not dependencies here). Lambdas take (value, continuation).

// coil's image painter: z = preview handler, m = the request of a run, n = state update; jp = its input.
interface qp {
    val z: Preview?
    fun m(request: Any?, isPreview: Boolean): Any?
    fun n(state: op)

    interface Preview {
        fun a(loader: jp.Loader, request: Any?, continuation: Continuation): Any?
    }
}

interface jp {
    val a: Loader
    val b: Any?

    // b = execute the request.
    interface Loader {
        fun b(request: Any?, continuation: Continuation): Any?
    }
}

// Image results (xk6 success, k22 error) with their request (a = context), and the painter states.
interface tr2 {
    val b: Request

    interface Request {
        val a: Any?
    }
}

class xk6(val a: Any, override val b: tr2.Request) : tr2
class k22(val a: Any?, override val b: tr2.Request) : tr2

interface op
class np(val a: Any?, val b: tr2) : op
class lp(val a: Any?, val b: tr2) : op

// vj1.r: the painter of a loaded image.
fun painterOf(image: Any?): Any? = when (image) {
    is Painter -> image
    is Bitmap -> BitmapPainter(image.asImageBitmap())
    else -> null
}

// A scrollable state: c = scroll with a priority, b = whether it still has to settle.
typealias ke4 = MutableStateFlow<Any?>

interface ez6 {
    fun b(): Boolean
    fun c(priority: MutatePriority, continuation: Continuation): Any?
}

// kn1.k runs a step on the flag state; i10 kind 1 clears the flag that the body set (inferred from the call site).
object kn1 {
    @JvmStatic
    fun k(state: Any?, block: Any?, continuation: Continuation): Any? =
        (block as (Any?, Any?) -> Any?)(state, continuation)
}

class i10(val state: ez6, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(flag: Any?, continuation: Any?): Any? {
        (flag as MutableStateFlow<Any?>).value = java.lang.Boolean.FALSE
        return Unit
    }
}

// DataStore 1.1's store: b = its scope (l = context), g = its in-memory cache (l = the state flow).
interface y31 {
    val b: Scope
    val g: Cache
    fun readState(requireLock: Boolean, continuation: Continuation): Any?
    fun incrementCollector(continuation: Continuation): Any?

    interface Scope {
        fun l(): CoroutineContext
    }

    interface Cache {
        val l: Flow<Any?>
    }
}

// Its states: n21 data (b = value), w37 not initialised, qf5 read failure (b), m82 final, fj4 another bug state.
abstract class xh6(@JvmField val version: Int)
class n21(@JvmField val b: Any?, version: Int) : xh6(version)
class w37 : xh6(-1)
class qf5(@JvmField val b: Throwable, version: Int) : xh6(version)
class m82(@JvmField val b: Throwable?) : xh6(Int.MAX_VALUE)
class fj4 : xh6(-1)

// p31 reads the state, l7 counts a collector in, j31 keeps states until the final one, k7 drops the data
// already emitted, k31 maps a state to its value.
class p31(val a: y31, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = a.readState(false, continuation as Continuation)
}

class l7(val a: y31, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(collector: Any?, continuation: Any?): Any? = a.incrementCollector(continuation as Continuation)
}

class j31(arity: Int, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, continuation: Any?): Any? = state !is m82
}

class k7(val a: xh6, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, continuation: Any?): Any? = state is n21 && state.version <= a.version
}

class k31(val a: y31, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, continuation: Any?): Any? = when (state) {
        is qf5 -> throw state.b
        is n21 -> state.b
        else -> error("This is a bug in DataStore.")
    }
}

private suspend fun call(block: Any?, value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> (block as (Any?, Any?) -> Any?)(value, c) }

// Flow operators: gv2 19 = onStart(a) on b, 20 = takeWhile(b) on a; b44 19 = map, 20 = dropWhile; sv3 9 = conflate.
class gv2(val a: Any?, val b: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        19 -> (b as Flow<Any?>).onStart { call(a, this) }.collect(collector)
        else -> (a as Flow<Any?>).takeWhile { call(b, it) as Boolean }.collect(collector)
    }
}

class b44(val a: Flow<Any?>, val b: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        19 -> a.map { call(b, it) }.collect(collector)
        else -> a.dropWhile { call(b, it) as Boolean }.collect(collector)
    }

    fun j(collector: FlowCollector<Any?>, continuation: Continuation): Any? =
        suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

class sv3(val a: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = a.conflate().collect(collector)
}

// e = emit with an explicit continuation; jw6 = the collector that an aborted flow leaves (k = its cause).
fun FlowCollector<Any?>.e(value: Any?, continuation: Continuation): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

internal typealias jw6 = ThrowingCollector

internal val ThrowingCollector.k: Throwable get() = e

// A task around a suspend step: B runs before it and C after it, tr6.a is the step.
interface zr6 {
    val B: pf2?
    val C: pf2?
}

interface tr6 {
    fun a(owner: zr6, continuation: Continuation): Any?
}
