/*
 * Serves many unrelated roles. The kind byte set by each constructor records the role, and
 * delegate holds the object that role works on. Each method casts delegate to the type it needs,
 * so calling a method meant for another role fails with a ClassCastException. The roles include an
 * arc segment table, a process-wide media session wrapper for notification listener checks, a
 * versioned DataState cell, callbacks that resume a coroutine from a remote call, canvas
 * transforms, flow collection, image decode options, a resumable file download, a depth sorted
 * node set and endpoint listing. Only collect and toString read kind.
 */
package unnamed

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

class MediaSessionHelper : CollectSource, PositionCalculator, ResponseCallback {
    /**
     * collect uses 16 to mean a DrawingContext delegate and toString uses 20 to mean a
     * SortedNodeSet. No other method branches on it.
     */
    @JvmField
    val kind: Byte

    @JvmField
    var delegate: Any? = null

    /**
     * Builds count = timePoints.size - 1 segments. Segment i runs from timePoints[i] to
     * timePoints[i + 1] and from values[i] to values[i + 1]. Each value row is read as x,y pairs,
     * so a row of 4 floats gives pairCount 2 with pairs (0,1) and (2,3).
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        kind = 6
        val count = timePoints.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        // Mode 3 alternates between the two quarter directions.
        var lastDirection = 1
        // Starts at 1. An arcModes entry outside 0..5 keeps the mode of the previous segment.
        var mode = 1
        var index = 0
        while (index < count) {
            when (arcModes[index]) {
                // Mode 0 maps to 3 without touching lastDirection, so a later toggle still
                // alternates from the last explicit direction.
                0 -> mode = 3
                1 -> {
                    lastDirection = 1
                    mode = lastDirection
                }
                2 -> {
                    lastDirection = 2
                    mode = lastDirection
                }
                3 -> {
                    // Example: after an entry of 1, successive entries of 3 give modes 2, 1, 2.
                    lastDirection = if (lastDirection != 1) 1 else 2
                    mode = lastDirection
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[index]
            val next = index + 1
            val end = values[next]
            val startTime = timePoints[index]
            val endTime = timePoints[next]
            val half = start.size / 2
            val pairCount = start.size % 2 + half
            val row = arrayOfNulls<ArcSegment>(pairCount)
            for (j in 0 until pairCount) {
                val x = j * 2
                val y = x + 1
                row[j] = ArcSegment(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
            segments[index] = row
            index = next
        }
        // delegate becomes an array with one row per segment, each row holding one ArcSegment per
        // coordinate pair.
        delegate = segments
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaSessionHelper? = null

        @JvmField
        val lock = Any()

        @JvmStatic
        fun getInstance(context: Context): MediaSessionHelper = synchronized(lock) {
            if (instance == null) {
                val applicationContext = context.applicationContext
                val helper = MediaSessionHelper(1.toByte(), false)
                val session = MediaSessionImpl()
                session.context = applicationContext
                session.contentResolver = applicationContext.contentResolver
                helper.delegate = session
                instance = helper
            }
            instance!!
        }

        @JvmStatic
        fun log(tag: String, level: LogLevel, message: String?, e: Throwable?) {
            if (message != null) {
                SharedUtils.log(level, tag, message)
            }
            if (e != null) {
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                e.printStackTrace(printWriter)
                printWriter.flush()
                val trace = writer.toString()
                SharedUtils.log(level, tag, trace)
            }
        }

        @JvmStatic
        fun toInfo(endpoint: Endpoint): EndpointInfo {
            val port = endpoint.port
            return EndpointInfo(endpoint.host + ":" + port, endpoint.host, endpoint.name, port, endpoint.extra)
        }
    }

    /**
     * Compare-and-set loop on a DataState flow. A pending or uninitialized value is replaced by
     * xh, and VersionedData is replaced only by a strictly newer version. Each continue jumps to
     * the loop condition with xh1 still holding the current value, so the swap writes that value
     * back unchanged. Example: current version 3 and xh version 5 stores xh, while xh version 3 or
     * lower keeps the current value. A ReadFailure is likewise kept.
     */
    fun updateValue(xh: DataState) {
        val l1 = delegate as MutableStateFlow<Any?>
        var o: Any?
        var xh1: DataState
        do {
            val value = l1.value
            o = value
            xh1 = value as DataState
            if (xh1 !is PendingState && xh1 != Uninitialized.INSTANCE) {
                if (xh1 !is VersionedData) {
                    if (xh1 is ReadFailure) {
                        continue
                    }
                    // A FinalState must not be overwritten here, so it raises an illegal state
                    // error instead.
                    if (xh1 is FinalState) {
                        Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return
                    }
                    WhenErrors.noBranchMatched()
                    return
                }
                if (xh.version <= xh1.version) {
                    continue
                }
            }
            xh1 = xh
        } while (!l1.compareAndSet(o, xh1))
    }

    /**
     * Resumes the waiting continuation with the call's exception.
     */
    override fun onFailure(ud: RemoteCall, e: Throwable) {
        (delegate as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * Offsets and sizes are packed with x in the high 32 bits and y in the low 32 bits. The offset
     * read from the delegate is added to the anchor's left and top before alignment. Only the
     * horizontal alignment depends on layout direction. The vertical call always passes true.
     */
    override fun computeOffset(bounds: AnchorBounds, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        val a = ((delegate as OffsetSource).current() as IntOffset).packedValue
        val p = Alignments.align(bounds.left + (a shr 32).toInt(), (contentSize shr 32).toInt(), (windowSize shr 32).toInt(), direction == LayoutDirection.Ltr)
        return (Alignments.align(bounds.top + (a and 0xffffffffL).toInt(), (contentSize and 0xffffffffL).toInt(), (windowSize and 0xffffffffL).toInt(), true).toLong() and 0xffffffffL) or (p.toLong() shl 32)
    }

    /**
     * A single command is appended as is and a group is flattened into its commands in order. Any
     * other element type reaches noBranchMatched.
     */
    fun addChange(element: PathElement) {
        val l1 = delegate as ArrayList<Any?>
        if (element is PathCommand) {
            l1.add(element)
            return
        }
        if (element is PathGroup) {
            val a = element.commands
            for (o in a) {
                l1.add(o as PathCommand)
            }
            return
        }
        WhenErrors.noBranchMatched()
    }

    /**
     * Only attached nodes may enter the set, and NodeChecks.fail reports the violation before the
     * add.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            NodeChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as SortedNodeSet).add(node)
    }

    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        val joiner = delegate as EntryJoiner
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(EntryJoiner.toText(entry.key))
            builder.append("=" as CharSequence)
            builder.append(EntryJoiner.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(joiner.separator as CharSequence)
                val next = iterator.next() as Map.Entry<*, *>
                builder.append(EntryJoiner.toText(next.key))
                builder.append("=" as CharSequence)
                builder.append(EntryJoiner.toText(next.value))
            }
        }
    }

    /**
     * A successful raw response resumes with the body. Any other response resumes with an
     * HttpException built from it.
     */
    override fun onResponse(ud: RemoteCall, dl: RemoteResponse) {
        val y = dl.raw.successful
        val l1 = delegate as kotlinx.coroutines.CancellableContinuation<Any?>
        if (y) {
            l1.resumeWith(Result.success(dl.body))
            return
        }
        val sp = HttpException(dl)
        l1.resumeWith(Result.failure(sp))
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (delegate as DrawingContext).canvas().clipRect(left, top, right, bottom, clipOp)
    }

    /**
     * Has no effect beyond the cast, which throws when delegate is not a PendingTarget.
     */
    fun checkTarget() {
        delegate as PendingTarget
    }

    /**
     * Kind 16 forwards to the drawing context's collect through an adapter. Every other kind
     * starts a CollectBlock over the upstream source inside a new scope continuation. Both return
     * the suspension marker when suspended and Unit otherwise.
     */
    override fun collect(collector: ValueCollector, continuation: ContinuationRef): Any? {
        val kind = this.kind
        val unit: Any = Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            16 -> {
                val o = (delegate as DrawingContext).collect(CollectorAdapter(collector, 2.toByte()), continuation)
                return if (o === suspended) o else unit
            }
            else -> {
                val block = CollectBlock(delegate as UpstreamSource, collector, null, 14.toByte())
                val scope = ScopeContinuation(continuation, continuation.context)
                val o = UndispatchedStarts.startOrReturn(scope, true, scope, block)
                return if (o === suspended) o else unit
            }
        }
    }

    fun getCurrentState(): DataState {
        return (delegate as MutableStateFlow<Any?>).value as DataState
    }

    /**
     * Shrinks the drawing size by left + right and top + bottom, then moves the origin by left and
     * top. Example: a 100x50 size inset by 10, 5, 10, 5 becomes 80x40 with the origin at (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val l1 = delegate as DrawingContext
        val canvas = l1.canvas()
        val width = Float.fromBits((l1.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((l1.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        // Width in the high 32 bits, height in the low 32 bits.
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Written as negated >= checks, so a NaN width or height fails as well as a negative one.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ArgChecks.requireArg("Width and height must be greater than or equal to zero")
        }
        l1.setSize(packed)
        canvas.translate(left, top)
    }

    /**
     * Returns false when the package cannot be found or has no application info. The caller passes
     * when its uid is 1000 or this process's uid, or when it holds either permission. Otherwise it
     * passes only if one of the enabled notification listener components belongs to its package.
     */
    fun isEnabledNotificationListener(caller: SessionCaller): Boolean {
        val session = delegate as MediaSessionImpl
        val info = caller.info
        val packageName = info.packageName
        val uid = info.uid
        val applicationInfo: ApplicationInfo?
        try {
            applicationInfo = (session.context as Context).packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            MediaLog.warn("MediaSessionManager", "Package $packageName doesn't exist")
            return false
        }
        if (applicationInfo != null) {
            if (uid != 1000 && uid != Process.myUid() && !session.hasPermission(info, "android.permission.STATUS_BAR_SERVICE") && !session.hasPermission(
                    info,
                    "android.permission.MEDIA_CONTENT_CONTROL"
                )
            ) {
                val enabledListeners =
                    Settings.Secure.getString(session.contentResolver as ContentResolver, "enabled_notification_listeners")
                if (enabledListeners != null) {
                    // The setting is a colon separated list, and trailing empty pieces are
                    // dropped. Entries that do not parse as a component name are skipped.
                    val components = enabledListeners.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in components.indices) {
                        val componentName = ComponentName.unflattenFromString(components[i])
                        if (componentName != null && componentName.packageName == packageName) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            return true
        }
        return false
    }

    /**
     * Always 0, whatever the inputs.
     */
    override fun calculateDelta(f: Float, f1: Float): Float {
        return 0.0f
    }

    /**
     * Starts from the requested bitmap config and falls back to ARGB_8888 in two cases. The first
     * is when there are transformations and the config is not in supportedConfigs. The second is
     * when the config is HARDWARE while allowHardware is false. Conversion stays allowed only if
     * it was requested, there are no transformations and the final config is not ALPHA_8.
     */
    fun buildRequest(pr: ImageRequestData, la: TargetSize): DecodeOptions {
        val a = pr.context
        val p = pr.scale
        val q = pr.precision
        val e = pr.fileSystem
        val i = pr.memoryCachePolicy
        val j = pr.diskCachePolicy
        val k = pr.networkCachePolicy
        val b = BitmapExtraKeys.bitmapConfig
        var d2 = ExtraLookup.get(pr, b) as Bitmap.Config?
        val g = BitmapExtraKeys.conversionAllowed
        val booleanValue = ExtraLookup.get(pr, g) as Boolean
        val a1 = TransformExtraKeys.transformations
        val iVar = (ExtraLookup.get(pr, a1) as List<*>).isEmpty()
                || (ExtraLookup.get(pr, b) as Bitmap.Config?) in SharedUtils.supportedConfigs
        val config1 = ExtraLookup.get(pr, b) as Bitmap.Config?
        val config2 = Bitmap.Config.HARDWARE
        val iVar2 = !(config1 == config2 && (ExtraLookup.get(pr, b) as Bitmap.Config?) == config2
                && !(ExtraLookup.get(pr, BitmapExtraKeys.allowHardware) as Boolean))
        if (!iVar || !iVar2) {
            d2 = Bitmap.Config.ARGB_8888
        }
        val iVar3 = booleanValue && (ExtraLookup.get(pr, a1) as List<*>).isEmpty() && d2 != Bitmap.Config.ALPHA_8
        val a2 = pr.defaults.extras.values
        val a3 = pr.extras.values
        // Request extras are added after the defaults, so they win on a shared key.
        val linkedHashMap = LinkedHashMap<Any?, Any?>(a2)
        linkedHashMap.putAll(a3)
        val map = LinkedHashMap<Any?, Any?>(linkedHashMap)
        // The config and conversion flag are written into the merged extras only when they differ
        // from what the request resolves to. A null config removes the key.
        if (d2 != (ExtraLookup.get(pr, b) as Bitmap.Config?)) {
            if (d2 != null) {
                map[b] = d2
            } else {
                map.remove(b)
            }
        }
        if (iVar3 != (ExtraLookup.get(pr, g) as Boolean)) {
            map[g] = iVar3
        }
        val a4 = ExtraValues(MapUtils.toImmutableMap(map))
        return DecodeOptions(a, la, p, q, null, e, i, j, k, a4)
    }

    /**
     * Resumable download with two states: label 0 looks up the attachment and starts the download,
     * and label 1 resumes after it. A frame of this type whose label has the sign bit set is
     * reused with that bit cleared. Any other frame is wrapped in a new DownloadContinuation.
     */
    fun downloadFile(n: EditItemUiState, s: String, cu: ContinuationFrame): Any? {
        var state = n
        val frame: DownloadContinuation
        if (cu is DownloadContinuation && (cu.label and Int.MIN_VALUE) != 0) {
            cu.label -= Int.MIN_VALUE
            frame = cu
        } else {
            frame = DownloadContinuation(this, cu)
        }
        var p = frame.result
        val attachment: Attachment
        var failure: Throwable? = null
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(p)
                var found: Any? = null
                val iterator = n.libraryFiles.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if ((item as Attachment).id == s) {
                        found = item
                        break
                    }
                }
                val tg = found as Attachment?
                if (tg == null) {
                    // When no library file has id s, the result is a failure without any download.
                    return DownloadFailed(EditItemUiState.copy(n, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, false, false, null, null, 58720255), "Failed to download file")
                }
                attachment = tg
                try {
                    val source = delegate as DownloadSource
                    val ownerId = n.itemId
                    // The state and attachment are saved before the call so that label 1 can
                    // restore them after suspension.
                    frame.state = n
                    frame.attachment = tg
                    frame.label = 1
                    p = source.api.download(ownerId, s, frame)
                    if (p === CoroutineState.COROUTINE_SUSPENDED) {
                        return p
                    }
                } catch (e1: Throwable) {
                    failure = e1
                }
            }
            1 -> {
                attachment = frame.attachment!!
                state = frame.state!!
                try {
                    ResultChecks.throwOnFailure(p)
                } catch (e1: Throwable) {
                    failure = e1
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any thrown error, including a result that is not a String, becomes a failure outcome.
        val outcome: Result<String> = if (failure != null) {
            Result.failure(failure)
        } else {
            try {
                Result.success(p as String)
            } catch (e1: Throwable) {
                Result.failure(e1)
            }
        }
        val e = outcome.exceptionOrNull()
        if (e == null) {
            val path = outcome.getOrThrow()
            val fileName = attachment.fileName
            // On success the downloaded path is paired with the attachment's file name, which
            // fills both name fields.
            return DownloadSucceeded(EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, false,
                false, false, null, null, 58720255), DownloadedFile(path, fileName, fileName))
        }
        val message = e.message
        // A failure without a message falls back to the default text.
        return DownloadFailed(EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
            false, null, null, 58720255), message ?: "Failed to download file")
    }

    /**
     * Like addNode, this requires an attached node. It returns the set's result for the removal.
     */
    fun removeNode(q: TreeNode): Boolean {
        if (!q.isAttached()) {
            NodeChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as SortedNodeSet).remove(q)
    }

    /**
     * Only kind 20 shows the node set's contents.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            20 -> {
                (delegate as SortedNodeSet).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Converts each endpoint with toInfo, sizing the list up front when the source is a
     * Collection. It submits the list to the endpoint store and returns the same list.
     */
    fun sign(s: EndpointList): ArrayList<EndpointInfo> {
        val endpoints = s.endpoints
        val arrayList = ArrayList<EndpointInfo>(if (endpoints is Collection<*>) endpoints.size else 10)
        for (endpoint in endpoints as Iterable<Endpoint>) {
            arrayList.add(toInfo(endpoint))
        }
        StoreUpdates.submit(delegate as EndpointStore, EndpointUpdate(this, arrayList, 0.toByte()))
        return arrayList
    }

    override fun applyScale(f: Float): Float {
        return (delegate as MediaSessionImpl).applyScale(f)
    }

    /**
     * The pivot is packed with x in the high and y in the low 32 bits. Translating to the pivot,
     * rotating and translating back makes the rotation turn about the pivot, not the origin.
     */
    fun rotateAround(f: Float, j: Long) {
        val canvas = (delegate as DrawingContext).canvas()
        val c = (j shr 32).toInt()
        val pivotX = Float.fromBits(c)
        val c2 = (j and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(c2))
        canvas.rotate(f)
        canvas.translate(-Float.fromBits(c), -Float.fromBits(c2))
    }

    /**
     * Same pivot steps as rotateAround, so a point at the pivot stays fixed while everything else
     * scales away from it.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawingContext).canvas()
        val c = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(c)
        val c2 = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(c2))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(c), -Float.fromBits(c2))
    }

    fun translate(f: Float, f1: Float) {
        (delegate as DrawingContext).canvas().translate(f, f1)
    }

    /**
     * Takes the delegate and kind as given.
     */
    constructor(o: Any?, b: Byte) {
        kind = b
        delegate = o
    }

    constructor(af: ConfigSource) {
        kind = 9
        delegate = af.value
    }

    /**
     * Each listed kind gets its own starting delegate, and any unlisted kind gets an empty
     * ArrayList.
     */
    constructor(b: Byte) {
        kind = b
        when (b.toInt()) {
            7 -> delegate = AtomicInteger(0)
            15 -> delegate = StateCells.create(Uninitialized.INSTANCE)
            20 -> delegate = SortedNodeSet(NodeComparators.depthFirst)
            25 -> delegate = null
            28 -> delegate = ListFactory.create()
            else -> delegate = ArrayList<Any?>()
        }
    }

    /**
     * The second argument is not used.
     */
    constructor(l: SessionSource, py: MediaSessionHelper?) {
        kind = 3
        delegate = l
    }

    /**
     * Leaves delegate null. getInstance fills it in after construction.
     */
    constructor(b: Byte, z: Boolean) {
        kind = b
    }

    constructor(context: Context, name: ComponentName, callback: ConnectionCallback, bundle: Bundle?) {
        kind = 0
        delegate = BrowserConnection(context, name, callback, bundle)
    }

    /**
     * The delegate is set before the listener is built from this. The listener is then registered
     * on the context through a RunnableExecutor wrapping the watcher's executor.
     */
    constructor(watcher: DeviceIdWatcher, context: Context) {
        kind = 23
        delegate = watcher
        WeakReference(context)
        val listener = DeviceIdListener(this)
        val executor = watcher.executors.create(watcher.handlerKey, null)
        context.registerDeviceIdChangeListener(RunnableExecutor(executor, 1.toByte()), listener)
    }
}
