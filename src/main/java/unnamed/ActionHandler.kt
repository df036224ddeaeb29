/*
 * Routes each value emitted by a flow to one of several actions, chosen by the kind byte fixed at
 * construction, and casts target to the type that action needs, so a target that does not match
 * its kind throws ClassCastException on the first emit. The actions include starting stylus
 * handwriting, refreshing a state holder, storing or forwarding the value, moving a slider,
 * rebuilding media button preferences, calling a stored suspend function, changing a counter, and
 * cancelling or restarting background jobs. Apart from target and kind, the handler keeps no state
 * of its own.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.media3.common.util.Assertions
import dev.halim.shelfdroid.media.service.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActionHandler(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val session = target as gv2
                // On SDK levels below 34 the emitted value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.y().startStylusHandwriting(session.l as View)
                }
            }
            1 -> {
                val holder = target as StateHolder
                // The holder is refreshed only when its current state is not CardLabelVisibility.
                if (holder.state.k() !is CardLabelVisibility) holder.refresh(true)
            }
            3 -> (target as ValueHolder).setValue(value)
            4 -> {
                val collector = target as bc5
                // null values are sent as a sentinel
                val element = value ?: ku4.r
                collector.n.a(element)
            }
            5 -> {
                // Any Number subtype is accepted and converted to Float, so an Int 3 becomes 3.0f.
                val v = (value as Number).toFloat()
                (target as SliderState).position.i(v)
            }
            6 -> {
                val service = target as PlaybackService
                // Only the third button depends on the emitted Boolean; the first two are always
                // the same.
                val button = if (value as Boolean) MediaButtons.toggleOn else MediaButtons.toggleOff
                val mediaLibrarySession = service.mediaLibrarySession
                val buttons = arrayOf<Any?>(MediaButtons.first, MediaButtons.second, button)
                qw3.k(3, buttons)
                val preferences = ss2.i(3, buttons)
                // A null result would throw here, before the session is touched.
                Assertions.checkNotNull(preferences, "media button preferences must not be null")
                val impl = mediaLibrarySession.a
                val copy = ss2.k(preferences)
                impl.A(rb(impl, copy, 24.toByte()))
            }
            // The stored value must be a one-argument suspend function; its result is discarded.
            7 -> ((target as MutableValue).value as suspend (Any?) -> Any?)(value)
            8 -> {
                val counter = target as ou4
                // hb5 and vb2 add one, ib5, wb2 and gb5 subtract one, and any other value leaves
                // the count as it is; for example, a count of 2 becomes 3 after an hb5.
                if (value is hb5 || value is vb2) {
                    counter.i(counter.h() + 1)
                } else if (value is ib5 || value is wb2 || value is gb5) {
                    counter.i(counter.h() - 1)
                }
            }
            9 -> {
                val store = target as CacheStore
                // Both events cancel the running job first, so no more than one job started here
                // is kept in store.job at a time.
                when (value as CancelEvent) {
                    CachePaths -> {
                        store.job?.d(null)
                        store.reset()
                    }
                    ImageEntry -> {
                        store.job?.d(null)
                        store.job = to.a0(store.scope, null, CacheExpiryJob(store, null, 1.toByte()), 3)
                    }
                }
            }
            10 -> {
                when (value as UiString) {
                    // The target function is called only for this one UiString value.
                    UiString -> (target as () -> Any?)()
                }
            }
            else -> {
                // Every kind without its own branch, including 2, ends here, so target must then
                // be a ModuleRegistry.
                val registry = target as ModuleRegistry
                when (value as CancelEvent) {
                    CachePaths -> {
                        (registry.job as lh6?)?.d(null)
                    }
                    ImageEntry -> {
                        (registry.job as lh6?)?.d(null)
                        val coroutineScope = registry.scope as CoroutineScope
                        registry.job = to.a0(coroutineScope, null, ModuleRegistryTask(registry, null, 2.toByte()), 3)
                    }
                }
            }
        }
    }
}
