/*
 * Gathers small building blocks: aliases over Retrofit, Compose, coroutine and MediaBrowserCompat
 * types, property-style readers for Retrofit and OkHttp responses, and plain holders for
 * endpoints, data-store states, image options and downloads. The few with behaviour each work
 * alone: a caller permission check, clamped popup alignment, a depth-then-identity node order, a
 * request-then-defaults extras lookup, an undispatched coroutine start that collects a flow, and
 * an executor posting to a handler.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.media.MediaSessionManager
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import java.util.concurrent.Executor
import java.util.function.IntConsumer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The parts MediaSessionHelper's merged roles use: retrofit callback, popup position, DataStore
// states, draw transform, node set, map joiner, image request options, media session checks.

typealias ResponseCallback = retrofit2.Callback<Any?>
typealias RemoteCall = retrofit2.Call<Any?>
typealias RemoteResponse = retrofit2.Response<Any?>
typealias AnchorBounds = IntRect
typealias SortedNodeSet = java.util.TreeSet<TreeNode>
typealias UpstreamSource = Flow<Any?>
typealias ContinuationFrame = kotlin.coroutines.Continuation<Any?>
typealias ConnectionCallback = MediaBrowserCompat.ConnectionCallback
typealias BrowserConnection = MediaBrowserCompat

/**
 * These expose raw(), body() and isSuccessful as properties; body is null for an unsuccessful
 * response such as a non-2xx status.
 */
val <T> retrofit2.Response<T>.raw: okhttp3.Response get() = raw()
val <T> retrofit2.Response<T>.body: T? get() = body()
val okhttp3.Response.successful: Boolean get() = isSuccessful

/**
 * Delegates to Clock.createHandler, so the handler is made through the clock; RunnableExecutor
 * posts to a wrapper of this kind.
 */
fun Clock.create(looper: Looper, callback: Handler.Callback?): HandlerWrapper = createHandler(looper, callback)

interface CollectSource {
    fun collect(collector: ValueCollector, continuation: ContinuationRef): Any?
}

interface PositionCalculator {
    fun computeOffset(bounds: AnchorBounds, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long
    fun calculateDelta(f: Float, f1: Float): Float
    fun applyScale(f: Float): Float
}

// One arc of a spline between two time points, from (x1, y1) to (x2, y2).
class ArcSegment(
    @JvmField val mode: Int, @JvmField val startTime: Float, @JvmField val endTime: Float,
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float,
)

// Checks whether a controller may see the media sessions.
open class MediaSessionImpl {
    /**
     * Held untyped; hasPermission casts it to Context, so it must hold a Context before the first
     * check or the cast throws.
     */
    @JvmField var context: Any? = null
    @JvmField var contentResolver: Any? = null

    fun hasPermission(info: MediaSessionManager.RemoteUserInfo, permission: String): Boolean {
        val context = context as Context
        // A negative pid gives no process to check, so the permission is looked up for the package
        // name instead; otherwise the check runs against that pid and uid. Either way only
        // PERMISSION_GRANTED yields true.
        if (info.pid < 0) {
            return context.packageManager.checkPermission(permission, info.packageName) == PackageManager.PERMISSION_GRANTED
        }
        return context.checkPermission(permission, info.pid, info.uid) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Identity by default, so 2.5 stays 2.5; the class and the method are open for subclasses to
     * change this.
     */
    open fun applyScale(f: Float): Float = f
}

class SessionCaller(@JvmField val info: MediaSessionManager.RemoteUserInfo)

object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
}

object SharedUtils {
    // Configs a transformation can draw into.
    @JvmField
    val supportedConfigs: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    @JvmStatic
    fun log(level: LogLevel, tag: String, message: String) {
        // android.util.Log priorities start at VERBOSE = 2, so the code is shifted by 2: code 0
        // prints at VERBOSE and code 4 at ERROR (6).
        android.util.Log.println(level.code + 2, tag, message)
    }
}

class Endpoint(@JvmField val host: String, @JvmField val port: Int, @JvmField val name: String, @JvmField val extra: Any?)

class EndpointList(@JvmField val endpoints: Iterable<Endpoint>)

class EndpointUpdate(@JvmField val owner: Any?, @JvmField val endpoints: List<EndpointInfo>, @JvmField val kind: Byte)

interface EndpointStore {
    fun submit(update: EndpointUpdate)
}

object StoreUpdates {
    @JvmStatic
    fun submit(store: EndpointStore, update: EndpointUpdate) = store.submit(update)
}

// States of a data store cell; version orders the writes.
open class DataState(@JvmField val version: Int)

/**
 * One shared instance with version -1, below any state built with a version of 0 or more.
 */
class Uninitialized private constructor() : DataState(-1) {
    companion object {
        @JvmField
        val INSTANCE = Uninitialized()
    }
}

class PendingState(version: Int) : DataState(version)

class VersionedData(@JvmField val value: Any?, version: Int) : DataState(version)

class ReadFailure(@JvmField val error: Throwable, version: Int) : DataState(version)

class FinalState(@JvmField val error: Throwable, version: Int) : DataState(version)

interface OffsetSource {
    fun current(): Any?
}

object Alignments {
    // Places content of contentSize at start (right edge at start in right to left), kept inside the window.
    @JvmStatic
    fun align(start: Int, contentSize: Int, windowSize: Int, leftToRight: Boolean): Int {
        // In right to left the start is the right edge, so the content moves left by its size:
        // start 100 and size 50 give 50 in right to left and 100 in left to right.
        val position = if (leftToRight) start else start - contentSize
        // The upper bound is floored at 0 because coerceIn throws when its maximum is below its
        // minimum. Window 300 and size 50 clamp start 280 to 250, while size 400 in window 300
        // gives 0.
        return position.coerceIn(0, maxOf(0, windowSize - contentSize))
    }
}

interface PathElement

interface PathCommand : PathElement

class PathGroup(@JvmField val commands: List<PathCommand>) : PathElement

interface TreeNode {
    val depth: Int
    fun isAttached(): Boolean
}

object NodeComparators {
    // Shallower nodes first; nodes of the same depth in a fixed order.
    @JvmField
    val depthFirst: Comparator<TreeNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        // Identity hash codes break depth ties, an order that stays fixed for each object's
        // lifetime but is arbitrary between runs.
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

object NodeChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ArgChecks {
    @JvmStatic
    fun requireArg(message: String): Nothing = throw IllegalArgumentException(message)
}

class EntryJoiner(@JvmField val separator: String) {
    companion object {
        @JvmStatic
        fun toText(part: Any?): CharSequence = if (part is CharSequence) part else part.toString()
    }
}

interface DrawingCanvas {
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
    fun translate(x: Float, y: Float)
    fun rotate(degrees: Float)
    fun scale(scaleX: Float, scaleY: Float)
}

interface DrawingContext {
    fun canvas(): DrawingCanvas
    fun size(): Long
    fun setSize(size: Long)
    fun collect(collector: ValueCollector, continuation: ContinuationRef): Any?
}

interface PendingTarget

// Hands each value on to the downstream collector.
open class CollectorAdapter(@JvmField val downstream: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (downstream as FlowCollector<Any?>).emit(value)
}

// FlowRecord's name for the same adapter.
class KindedCollector(downstream: Any?, kind: Byte) : CollectorAdapter(downstream, kind)

// Collects the upstream into the collector.
class CollectBlock(
    @JvmField val upstream: UpstreamSource, @JvmField val collector: ValueCollector,
    @JvmField val completion: ContinuationRef?, @JvmField val kind: Byte,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Suspends until the upstream completes, then yields Unit; an upstream exception
        // propagates out of run.
        upstream.collect(collector)
        return Unit
    }
}

class ScopeContinuation(@JvmField val uCont: ContinuationRef, @JvmField val context: CoroutineContext)

object UndispatchedStarts {
    // Runs the block in a new coroutine scope, started undispatched on the caller's continuation.
    @JvmStatic
    fun startOrReturn(scope: ScopeContinuation, start: Boolean, receiver: ScopeContinuation, block: CollectBlock): Any? {
        // coroutineScope makes the body wait for any children launched in it before it returns.
        val body: suspend () -> Any? = { coroutineScope { block.run(this) } }
        // The body starts on the current thread without a dispatcher. A body that finishes returns
        // its result here; otherwise this returns COROUTINE_SUSPENDED and the result later resumes
        // scope.uCont.
        return body.startCoroutineUninterceptedOrReturn(scope.uCont)
    }
}

// Coil-style image request options: extras keyed by ExtraKey, falling back to the defaults.
class ExtraKey<T>(@JvmField val default: T)

class ExtraValues(@JvmField val values: Map<Any?, Any?>)

class ImageDefaults(@JvmField val extras: ExtraValues)

class TargetSize(@JvmField val width: Int, @JvmField val height: Int)

class ImageRequestData(
    @JvmField val context: Context, @JvmField val scale: Any?, @JvmField val precision: Any?,
    @JvmField val fileSystem: Any?, @JvmField val memoryCachePolicy: Any?, @JvmField val diskCachePolicy: Any?,
    @JvmField val networkCachePolicy: Any?, @JvmField val defaults: ImageDefaults, @JvmField val extras: ExtraValues,
)

class DecodeOptions(
    @JvmField val context: Context, @JvmField val size: TargetSize, @JvmField val scale: Any?,
    @JvmField val precision: Any?, @JvmField val diskCacheKey: String?, @JvmField val fileSystem: Any?,
    @JvmField val memoryCachePolicy: Any?, @JvmField val diskCachePolicy: Any?, @JvmField val networkCachePolicy: Any?,
    @JvmField val extras: ExtraValues,
)

object BitmapExtraKeys {
    @JvmField val bitmapConfig = ExtraKey<Bitmap.Config?>(Bitmap.Config.ARGB_8888)
    @JvmField val conversionAllowed = ExtraKey(false)
    @JvmField val allowHardware = ExtraKey(true)
}

object TransformExtraKeys {
    @JvmField val transformations = ExtraKey<List<Any?>>(emptyList())
}

object ExtraLookup {
    // The request's own extras win over the defaults; a key in neither gives its default.
    @JvmStatic
    fun get(request: ImageRequestData, key: ExtraKey<*>): Any? =
        request.extras.values[key] ?: request.defaults.extras.values[key] ?: key.default
}

object MapUtils {
    @JvmStatic
    fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}

// Downloads an item's file: returns its path, or the suspension marker.
interface DownloadApi {
    fun download(itemId: String, fileId: String, continuation: ContinuationRef): Any?
}

class DownloadSource(@JvmField val api: DownloadApi)

/**
 * As a data class it equals any other with the same path, name and displayName.
 */
data class DownloadedFile(val path: String, val name: String, val displayName: String)

interface SessionSource

// Holds the clock and looper that device id changes are delivered on.
class DeviceIdWatcher(@JvmField val executors: Clock, @JvmField val handlerKey: Looper)

class DeviceIdListener(@JvmField val owner: MediaSessionHelper) : IntConsumer {
    /**
     * The last device id handed to accept; 0 until the first call.
     */
    @JvmField var deviceId: Int = 0

    override fun accept(value: Int) {
        deviceId = value
    }
}

class RunnableExecutor(@JvmField val handler: HandlerWrapper, @JvmField val kind: Byte) : Executor {
    override fun execute(command: Runnable) {
        // The command runs later on the handler's looper thread, not on the caller's thread.
        handler.post(command)
    }
}

class ConfigSource(@JvmField val value: Any?, @JvmField val reader: Any?)
