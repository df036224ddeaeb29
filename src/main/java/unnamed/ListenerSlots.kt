/*
 * Keeps a list of error listeners whose first subscriber triggers a start action, and keeps the
 * first failure of that action for every later subscriber. In kind 1, the slots inherited from
 * RegistrySlots are used this way: source is the lock, lookup the recorded failure, cache a packed
 * counter, factories the live listener list and pending a spare list. Both subscribe and
 * flushListeners bump a generation inside that counter. The generation read at subscribe time is
 * handed to the returned subscription's UnsubscribeAction.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.internal.http.HttpMethod
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver
import okio.buffer
import androidx.compose.ui.unit.Density

// Listener bookkeeping, and the by-kind constructor R8 shared (split out of ModuleRegistry).
class ListenerSlots : RegistrySlots {
    /**
     * Each kind fills the slots with its own objects; subscribe and flushListeners cast them to
     * the types that kind 1 sets up.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            1 -> {
                source = Any()
                cache = AtomicCounter(0)
                factories = ListenerList()
                pending = ListenerList()
            }
            12 -> {
                factories = emptyMap<Any?, Any?>()
                pending = "GET"
                lookup = HeaderList(0.toByte())
            }
            15 -> {
                source = HashMap<Any?, Any?>()
                lookup = HashMap<Any?, Any?>()
                cache = HashMap<Any?, Any?>()
                factories = HashMap<Any?, Any?>()
                pending = HashMap<Any?, Any?>()
            }
            else -> {
                source = AtomicBoolean(false)
                lookup = CountDownLatch(1)
                pending = "PublicSuffixDatabase.list"
            }
        }
    }

    /**
     * Once a failure has been recorded, the listener is told of it at once and EMPTY is returned
     * without adding the listener.
     */
    fun subscribe(listener: ErrorListener, onFirst: () -> Any?): Subscription {
        val generation = IntBox()
        generation.value = -1
        var first = 0
        synchronized(source as Any) {
            val failure = lookup as Throwable?
            if (failure != null) {
                listener.onError(failure)
                return Subscriptions.EMPTY
            }
            val counter: AtomicInteger = cache as AtomicCounter
            var current: Int
            var next: Int
            // Increments the packed counter with a compare-and-set retry; next then gives both the
            // count and the generation. For example, with generation 2 and 4 subscribers, next is
            // (2 shl 27) + 5, so first is 0 and the generation is 2.
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // The low 27 bits count subscribers, the next 4 bits hold the generation.
            first = if ((0x7ffffff and next) == 1) 1 else 0
            generation.value = (next ushr 27) and 0xf
            (factories as ListenerList).add(listener)
        }
        // onFirst runs outside the lock, and only for the subscriber that took the count from 0 to
        // 1.
        if (first != 0) {
            try {
                onFirst()
            } catch (e: Throwable) {
                synchronized(source as Any) {
                    // Only the first failure is kept. It goes to every listener registered so far,
                    // and the list is emptied. The count drops to zero while the generation goes
                    // up by one, wrapping from 15 to 0.
                    if (lookup == null) {
                        lookup = e
                        val listeners = factories as ListenerList
                        val items = listeners.items
                        val size = listeners.size
                        for (index in 0 until size) {
                            (items[index] as ErrorListener).onError(e)
                        }
                        (factories as ListenerList).clear()
                        val counter: AtomicInteger = cache as AtomicCounter
                        do {
                            val current = counter.get()
                        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        // The generation read under the lock goes with the listener into the unsubscribe action.
        val action = UnsubscribeAction(listener, this, generation, 2.toByte())
        val subscription = CountedSubscription()
        subscription.action = action
        subscription.counter = AtomicCounter(0)
        return subscription
    }

    /**
     * While holding the lock, swaps the live and spare lists and resets the count, bumping the
     * generation the same way a failure does. It then passes each listener from the old list to
     * action and empties that list.
     */
    fun flushListeners(action: (Any?) -> Any?) {
        synchronized(source as Any) {
            val current = factories as ListenerList
            factories = pending as ListenerList
            pending = current
            val counter: AtomicInteger = cache as AtomicCounter
            do {
                val value = counter.get()
            } while (!counter.compareAndSet(value, ((((value ushr 27) and 0xf) + 1) and 0xf) shl 27))
            val size = current.size
            for (index in 0 until size) {
                action(current.get(index))
            }
            current.clear()
        }
    }
}
