/*
 * Opens the asset named by pending through the application context's AssetManager and reads two
 * length-prefixed byte blocks from it into cache and factories. The latch in lookup is counted
 * down in the finally block, so threads waiting on it are released whether loading succeeds or
 * throws.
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

// The public suffix list read from the assets (split out of ModuleRegistry).
class AssetDataSlots : RegistrySlots() {
    /**
     * Throws IOException when there is no context or asset manager, when the asset cannot be
     * opened, or when the stream ends before a length prefix says it should.
     */
    @Throws(IOException::class)
    fun readAssetData() {
        try {
            val context: Context? = PlatformHolder.platform?.context
            val assets: AssetManager? = context?.assets
            if (assets == null) {
                throw IOException("Platform applicationContext not initialized")
            }
            val stream: InputStream = assets.open(pending as String)
            // The asset holds two length-prefixed blocks.
            val (first, second) = Streams.sourceOf(stream).buffer().use { buffered ->
                buffered.readByteArray(buffered.readInt().toLong()) to buffered.readByteArray(buffered.readInt().toLong())
            }
            // Both arrays are assigned under this object's lock, so a reader that takes the same
            // lock sees them updated together.
            synchronized(this) {
                cache = first
                factories = second
            }
        } finally {
            (lookup as CountDownLatch).countDown()
        }
    }
}
