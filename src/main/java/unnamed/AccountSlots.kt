/*
 * Forwards account calls to the account service held in the inherited source field. Each method
 * casts source to AccountService and passes its arguments through unchanged.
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

// Account service calls (split out of ModuleRegistry).
class AccountSlots : RegistrySlots() {
    suspend fun updateEntry(id: String, update: EntryUpdate): Result<Unit> {
        // The cast throws ClassCastException if source holds any other type.
        val service = source as AccountService
        val result = service.update(id, update)
        // map keeps a failure as it is and only turns a success value into Unit, so callers learn
        // whether the update worked but not what it returned.
        return result.map { Unit }
    }

    suspend fun request(first: String, second: String): Any? {
        val service = source as AccountService
        // The answer comes back as Any?, so callers cast it themselves.
        return service.query(first, second)
    }
}
