/*
 * Hands out the media source factory for an integer content type, building it on first request and
 * keeping it in the inherited lookup map under that type. Types 0 to 3 load a streaming format's
 * factory class by name: 0 to 2 pair it with the inherited data source provider in a
 * FactorySupplier, while 3 wraps the class alone in a ClassFactorySupplier. Type 4 builds a
 * FactorySupplier from this object itself.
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

// The media source factory per content type (split out of ModuleRegistry).
class MediaSourceSlots : RegistrySlots() {
    /**
     * Each content type's factory is created once and cached. Unknown types are rejected, and
     * nothing is cached for them.
     */
    fun getMediaSourceFactory(contentType: Int): SourceFactory? {
        // The cache is keyed by the boxed content type, so a second getMediaSourceFactory(2)
        // returns the HLS supplier stored by the first call.
        val suppliers = lookup as HashMap<Any?, Any?>
        val cached = suppliers[contentType] as SourceFactory?
        if (cached != null) {
            return cached
        }
        // Read only after a cache miss; types 0, 1, 2 and 4 hand it to their supplier, and type 3
        // does not use it.
        val dataSources = factories as DataSourceProvider
        val created: SourceFactory
        when (contentType) {
            // The classes are looked up by name at run time. If a format's module is absent,
            // Class.forName throws ClassNotFoundException.
            0 -> {
                // asSubclass adds a second check: a class found under this name that is not a
                // MediaSource.Factory fails with ClassCastException.
                val factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 0.toByte())
            }
            1 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 1.toByte())
            }
            2 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 2.toByte())
            }
            3 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = ClassFactorySupplier(factoryClass, 0.toByte())
            }
            4 -> created = FactorySupplier(this, dataSources, 3.toByte())
            else -> {
                // For type 7 the message reads "Unrecognized contentType: 7"; the null return is
                // reached only when this call returns.
                Failures.illegalArgument("Unrecognized contentType: $contentType")
                return null
            }
        }
        // Storing happens only after construction succeeds, so a type whose class lookup threw
        // leaves no entry and the next call tries again.
        suppliers[contentType] = created
        return created
    }
}
