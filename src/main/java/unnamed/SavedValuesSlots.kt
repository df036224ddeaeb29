/*
 * Holds saved values by string key in source, starting from a copy of the given map. For each key,
 * cache and factories may hold a state flow that mirrors that key's value. setValue writes the
 * value into source and pushes it into whichever of the two flows exist, so anyone observing those
 * flows sees the change. pending holds a StateSaver of kind 2 built around this object.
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

// Saved values with their state cells (split out of ModuleRegistry).
class SavedValuesSlots : RegistrySlots {
    /**
     * The map is copied, so later setValue writes never reach the caller's map.
     */
    constructor(map: Map<*, *>) {
        source = LinkedHashMap(map)
        lookup = LinkedHashMap<Any?, Any?>()
        cache = LinkedHashMap<Any?, Any?>()
        factories = LinkedHashMap<Any?, Any?>()
        pending = StateSaver(this, 2.toByte())
    }

    /**
     * source is written first, so a key with no flow in cache or factories is still saved.
     */
    fun setValue(value: Any?, key: String) {
        (source as LinkedHashMap<Any?, Any?>)[key] = value
        // A key with no flow here is skipped. The value is pushed only into flows that already
        // exist; none are created.
        val cell = (cache as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (cell != null) {
            (cell as MutableStateFlow<Any?>).value = value
        }
        // factories is checked on its own, so a key with flows in both maps has both updated with
        // the same value.
        val flowCell = (factories as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flowCell != null) {
            (flowCell as MutableStateFlow<Any?>).value = value
        }
    }
}
