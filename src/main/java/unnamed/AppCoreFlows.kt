package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

// The flows AppCore builds on: the settings config it reads, its mapping and combining collectors.
typealias SettingsConfig = PrefStore

// A suspending two-argument function as compiled: (a, b, continuation) -> result (e.g. CombineBlock).
typealias CombineFunction = Function3<Any?, Any?, Continuation<Any?>, Any?>

// A flow over a source flow; variant 0 hands on the source's values unchanged.
class ByteSwitchFlow(@JvmField val source: PrefStore, @JvmField val kind: Byte) : PrefStore {
    override suspend fun collect(collector: ValueCollector) {
        source.collect(collector)
    }
}

// Hands each value, mapped through mapper (a ValueMapper), on to the downstream collector.
class MappingCollector(
    @JvmField val downstream: ValueCollector,
    @JvmField val mapper: Action,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(mapper.invoke(value))
    }
}

// The transform of a two-flow combine: emits function(latest first, latest second).
class CombineStep(@JvmField val function: CombineFunction, completion: Continuation<Any?>?, @JvmField val kind: Byte) {
    suspend fun emitCombined(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(suspendCoroutineUninterceptedOrReturn<Any?> { function.invoke(values[0], values[1], it) })
    }
}

object FlowCombine {
    // Emits step's result each time any source has a new value, once every source has one.
    @JvmStatic
    suspend fun combine(collector: ValueCollector, step: CombineStep, sources: Array<PrefStore>) {
        collector.emitAll(combineTransform(*sources) { values -> step.emitCombined(this, values) })
    }
}
