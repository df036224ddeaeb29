/*
 * Builds the parts of an HTTP request in the slots inherited from RegistrySlots: lookup holds the
 * header list, pending the method, cache its body, factories a tag map keyed by Kotlin class, and
 * source the built URL. Each setter works on its own slot, so the calls can come in any order.
 * lookup must already be a HeaderList before headers are set, and factories a Map before tags are
 * set.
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

// An HTTP request builder: url, method, headers and tags (split out of ModuleRegistry).
class RequestSlots : RegistrySlots() {
    /**
     * Checks the name and then the value, which is checked against that name. Every existing value
     * of the header is removed before the new one is added, so the header is replaced, not
     * repeated.
     */
    fun dispatch(name: String, value: String) {
        val headers = lookup as HeaderList
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        HeaderChecks.addUnchecked(headers, name, value)
    }

    fun setMethod(method: String, body: RequestPayload?) {
        // An empty method skips both body checks and reaches illegalArgument.
        if (method.length > 0) {
            if (body == null) {
                // With no body, these five methods are refused. For example, "POST" with a null
                // body goes to invalidArgument and returns, so pending and cache keep their old
                // values.
                if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                    method == "REPORT"
                ) {
                    Failures.invalidArgument("method $method must have a request body.")
                    return
                }
            } else if (!HttpMethod.permitsRequestBody(method)) {
                Failures.invalidArgument("method $method must not have a request body.")
                return
            }
            // The method and body are stored together, and only after both checks have passed.
            pending = method
            cache = body
            return
        }
        Failures.illegalArgument("method.isEmpty() == true")
    }

    /**
     * Tags are keyed by the KClass of the given Java class. A null value removes that key's entry,
     * and only does so when the map is not empty.
     */
    fun setTag(type: Class<*>, value: Any?) {
        val kind = type.kotlin
        val tags = factories as Map<*, *>
        if (value == null) {
            if (!tags.isEmpty()) {
                (factories as MutableMap<Any?, Any?>).remove(kind)
            }
            return
        }
        val map: MutableMap<Any?, Any?>
        // An empty tag map is replaced by a fresh LinkedHashMap, which is stored back in factories
        // before the first tag is put.
        if (tags.isEmpty()) {
            map = LinkedHashMap()
            factories = map
        } else {
            map = factories as MutableMap<Any?, Any?>
        }
        // For example, setTag(String::class.java, 5) throws here, so the map never holds a value
        // of the wrong type.
        if (!kind.isInstance(value)) {
            throw ClassCastException("Value cannot be cast to " + kind.qualifiedName)
        }
        map[kind] = value
    }

    fun setUrl(url: String) {
        var target = url
        if (StringOps.startsWith(target, "ws:", true)) {
            target = "http:" + target.substring(3)
        } else if (StringOps.startsWith(target, "wss:", true)) {
            target = "https:" + target.substring(4)
        }
        // The URL is parsed with no base URL, and the built result replaces source.
        val builder = UrlBuilder()
        builder.parse(null, target)
        source = builder.build()
    }

    fun addHeader(name: String, value: String) {
        (lookup as HeaderList).add(name, value)
    }
}
