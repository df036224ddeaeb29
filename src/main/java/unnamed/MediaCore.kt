/*
 * Holds several Media3 helpers that share three untyped slots, first, second and third. What each
 * slot means depends on which constructor filled it and which kind it set. The companion builds a
 * DRM session manager from DrmSettings and loads downloader factories by reflection.
 * prepareExtractor chooses an extractor by sniffing, and createDownloader turns a download request
 * into a FileDownloader or loads a streaming module. The other constructors bundle artwork with a
 * pending result, or build an audio processor chain, a loader executor or a track callback. Each
 * method casts the slots to the types its constructor stored, so it only works on instances built
 * that way.
 */
package unnamed

import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.common.DataReader
import androidx.media3.common.audio.AudioProcessor
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import java.io.EOFException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import androidx.core.os.ExecutorCompat

// Media3 playback, extractor and download parts of the R8-merged AppCore, moved out unchanged.
class MediaCore {

    /**
     * Set by each constructor: 14 for the downloader form, 9 for artwork, 13 for the audio chain
     * and 6 for the track callback; the value constructor takes the given byte.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Holds the cache factory, the artwork bytes, the processor array, the handler or the given
     * value, depending on the constructor.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the executor, the artwork Uri, the silence stage or the stream callback.
     * prepareExtractor keeps the chosen extractor here, and hasActiveValue tests this slot for
     * null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the SparseArray of loaded downloader types, the pending result, the speed stage or the
     * track holder. prepareExtractor stores its peekable input here, and getPosition reads it.
     */
    @JvmField
    var third: Any? = null

    companion object {
        /**
         * Loader.DONT_RETRY ends a failed load without retrying; DONT_RETRY_FATAL also treats the
         * error as fatal.
         */
        @JvmField
        val shortTimeout: Loader.LoadErrorAction = Loader.DONT_RETRY

        @JvmField
        val longTimeout: Loader.LoadErrorAction = Loader.DONT_RETRY_FATAL

        /**
         * Copies every header in the settings into the license callback's request properties and
         * checks that each track type is 1 or 2. It then builds the manager and gives it an
         * offline license copied from keySetId.
         */
        @JvmStatic
        fun buildSessionManager(settings: DrmSettings): SessionManager {
            val sourceFactory = HttpSourceFactory()
            val noKeySet: ByteArray? = null
            val licenseUri = settings.licenseUri
            val callback = LicenseCallback(licenseUri?.toString(), settings.forceDefault, sourceFactory)
            val headers = settings.headers
            // The entry set is created once and cached on the headers object, so later calls reuse
            // it.
            var entries = headers.entrySetCache
            if (entries == null) {
                entries = headers.createEntrySet()
                headers.entrySetCache = entries
            }
            val iterator = entries.entryIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.requestProperties as HashMap<String, String>
                // Each put is made while holding the properties map's lock, so it cannot
                // interleave with other code that locks the same map.
                synchronized(properties) {
                    (callback.requestProperties as HashMap<String, String>).put(key, value)
                }
            }
            val drmHeaders = HashMap<String, String>()
            val defaultValue = PlaybackConstants.DEFAULT_VALUE
            val policy = ErrorPolicy(10.toByte())
            val scheme = settings.scheme
            val multiSession = settings.multiSession
            val playClear = settings.playClear
            val trackTypes = Conversions.toIntArray(settings.trackTypes)
            // Any track type other than 1 or 2 fails checkArgument; an empty list passes.
            for (type in trackTypes) {
                var supported = true
                if (type != 2 && type != 1) {
                    supported = false
                }
                Checks.checkArgument(supported)
            }
            // The manager gets its own copy of the array, so later changes to trackTypes don't
            // reach it.
            val types = trackTypes.clone()
            val manager = SessionManager(scheme, callback, drmHeaders, multiSession, types, playClear, policy)
            val keySetId = settings.keySetId
            // The key set id is copied too; when there is none, the manager's offline license is
            // null.
            val keySet = if (keySetId != null) keySetId.copyOf(keySetId.size) else noKeySet
            Checks.checkState(manager.sessions.isEmpty())
            manager.offlineLicense = keySet
            return manager
        }

        /**
         * Any reflection failure, such as a missing constructor that takes a CacheFactory, is
         * rethrown as IllegalStateException with the cause kept.
         */
        @JvmStatic
        fun instantiateFactory(factoryClass: Class<*>, cacheFactory: CacheFactory) {
            try {
                if (factoryClass.getConstructor(CacheFactory::class.java).newInstance(cacheFactory) != null) {
                    throw ClassCastException()
                }
                return
            } catch (e: Exception) {
                throw IllegalStateException("Downloader factory missing", e)
            }
        }
    }

    /**
     * Wraps the input so extractors can peek from position, and reuses an extractor already chosen
     * by an earlier call. Otherwise a single candidate is taken without sniffing, and several
     * candidates are sniffed in order until one accepts the stream.
     */
    @Throws(StreamFormatException::class)
    fun prepareExtractor(
        input: DataReader,
        uri: Uri,
        headers: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput,
    ) {
        val peekable = PeekableInput(input, position, length)
        third = peekable
        if (second as StreamExtractor? != null) {
            return
        }
        val extractors = (first as ExtractorSource).createExtractors(uri, headers)
        val count = extractors.size
        val emptyIterator = FixedList.EMPTY_ITERATOR
        SizeChecks.checkNonNegative("expectedSize", count)
        val formats = ListBuilder(count)
        val extractor: StreamExtractor
        if (extractors.size != 1) {
            for (candidate in extractors) {
                // An EOFException while sniffing counts as a rejection. The finally block resets
                // the peek position for the next candidate and checks that the read position has
                // not moved unless an extractor was chosen.
                try {
                    if (candidate.sniff(peekable)) {
                        second = candidate
                        break
                    }
                    // Each rejected extractor's underlying value is collected for the exception
                    // thrown when none accepts.
                    formats.add(candidate.underlying())
                } catch (e: EOFException) {
                    // Input ended while sniffing; move on to the next extractor.
                } finally {
                    Checks.checkState(second as StreamExtractor? != null || peekable.position == position)
                    peekable.peekPosition = 0
                }
            }
            val found = second as StreamExtractor?
            if (found == null) {
                // The message lists the extractors' names joined by ", ", for example "None of the
                // available extractors (A, B) could read the stream."
                val joiner = TextJoiner(", ")
                val all = FixedList.fromArray(extractors)
                val names = Transforms.mapList(NameFunction(0.toByte()), all).iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, names)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                throw StreamFormatException(message, formats.build())
            }
            extractor = found
        } else {
            extractor = extractors[0]
            second = extractor
        }
        // The extractor is initialised with the output only on the call that selects it; later
        // calls return early above.
        extractor.init(output)
    }

    fun hasActiveValue(): Boolean {
        return (second as ActiveState?) != null
    }

    /**
     * Types 0, 1 and 2 load the DASH, SmoothStreaming and HLS downloader factories by class name;
     * any other type goes to Errors.illegalArgument. A missing class surfaces as
     * ClassNotFoundException, which createDownloader turns into IllegalStateException.
     */
    fun loadDownloaderModule(type: Int, cacheFactory: CacheFactory) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    Errors.illegalArgument("Unsupported type: " + type)
                    return
                }
                instantiateFactory(
                    Class.forName("androidx.media3.exoplayer.hls.offline.HlsDownloader\$Factory")
                        .asSubclass(DownloadFactoryType::class.java),
                    cacheFactory
                )
            } else {
                instantiateFactory(
                    Class.forName("androidx.media3.exoplayer.smoothstreaming.offline.SsDownloader\$Factory")
                        .asSubclass(DownloadFactoryType::class.java),
                    cacheFactory
                )
            }
        } else {
            instantiateFactory(
                Class.forName("androidx.media3.exoplayer.dash.offline.DashDownloader\$Factory")
                    .asSubclass(DownloadFactoryType::class.java),
                cacheFactory
            )
        }
        // Records the type with a null value, so createDownloader later finds the key and does not
        // load the module again.
        val downloadOptionsCache = third as SparseArray<Any?>
        downloadOptionsCache.put(type, null)
    }

    /**
     * Infers the content type from the Uri and MIME type. Type 4 builds a FileDownloader over the
     * request's byte range, types 0 to 2 first make sure their module is loaded, and any other
     * type goes to Errors.illegalArgument and returns null.
     */
    fun createDownloader(request: DownloadSpec): FileDownloader? {
        val cacheFactory = first as CacheFactory
        val uri = request.uri
        val cacheKey = request.cacheKey
        val type = MediaUtil.inferContentType(uri, request.mimeType)
        val allowed = true
        val noDrm: DrmSettings? = null
        if (type != 0 && type != 1 && type != 2) {
            if (type == 4) {
                val range = request.range
                val clipBuilder = ClipSettingsBuilder()
                val drmBuilder = DrmSettingsBuilder()
                val streamKeys = Collections.EMPTY_LIST
                val emptyIterator = FixedList.EMPTY_ITERATOR
                val emptyList = ArrayBackedList.EMPTY
                val liveBuilder = LiveSettingsBuilder()
                val requestInfo = RequestInfo.EMPTY
                // Fails when a license Uri is set without a DRM scheme.
                Checks.checkState(
                    if (drmBuilder.licenseUri as Uri? != null && drmBuilder.scheme as UUID? == null) false else allowed
                )
                val local: LocalSettings?
                if (uri != null) {
                    val drm = if (drmBuilder.scheme as UUID? != null) DrmSettings(drmBuilder) else noDrm
                    local = LocalSettings(uri, null, drm, null, streamKeys, cacheKey, emptyList, -9223372036854775807L)
                } else {
                    local = null
                }
                val defaultEntry = MediaEntry.DEFAULT
                val clip = ClipSettings(clipBuilder)
                val live = LiveSettings(liveBuilder)
                val metadata = MediaInfo.EMPTY
                val entry = MediaEntry("", clip, local, live, metadata, requestInfo)
                val executor = second as Executor
                // With no range, the download starts at 0 and length -1 is passed; a range
                // starting at 1000 with length 500 gives 1000 and 500.
                val startPosition = if (range != null) range.start else 0L
                val byteLength = if (range != null) range.length else -1L
                return FileDownloader(entry, cacheFactory, executor, startPosition, byteLength)
            }
            Errors.illegalArgument("Unsupported type: " + type)
            return null
        }
        val factories = third as SparseArray<*>
        // A key that is present with a null value means the module was loaded earlier, so loading
        // is skipped; a missing key loads the module now.
        if (factories.indexOfKey(type) >= 0) {
            if (factories.get(type) != null) {
                Throws.unreachable()
                return null
            }
        } else {
            try {
                loadDownloaderModule(type, cacheFactory)
            } catch (e: ClassNotFoundException) {
                val message = "Module missing for content type " + type
                throw IllegalStateException(message, e)
            }
        }
        val clipBuilder = ClipSettingsBuilder()
        val drmBuilder = DrmSettingsBuilder()
        val streamKeys = Collections.EMPTY_LIST
        val emptyIterator = FixedList.EMPTY_ITERATOR
        val emptyList = ArrayBackedList.EMPTY
        val liveBuilder = LiveSettingsBuilder()
        val requestInfo = RequestInfo.EMPTY
        val extra = request.extra
        val requestedKeys = request.streamKeys
        // Stream keys are copied into an unmodifiable list; null or empty keys become the empty
        // list.
        val keys = if (requestedKeys != null && !requestedKeys.isEmpty()) {
            Collections.unmodifiableList(ArrayList(requestedKeys))
        } else {
            Collections.EMPTY_LIST
        }
        Checks.checkState(
            if (drmBuilder.licenseUri as Uri? != null && drmBuilder.scheme as UUID? == null) false else allowed
        )
        if (uri != null) {
            val drm = if (drmBuilder.scheme as UUID? != null) DrmSettings(drmBuilder) else null
            LocalSettings(uri, null, drm, null, keys, cacheKey, emptyList, -9223372036854775807L)
        }
        val defaultEntry = MediaEntry.DEFAULT
        ClipSettings(clipBuilder)
        LiveSettings(liveBuilder)
        val metadata = MediaInfo.EMPTY
        extra!!
        throw NullPointerException()
    }

    /**
     * Returns the read position of the input that prepareExtractor stored, or -1 before any input
     * has been set.
     */
    fun getPosition(): Long {
        val input = third as PeekableInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    /**
     * Stores one value under a caller-chosen kind, leaving second and third null.
     */
    constructor(value: Any?, b: Byte) {
        kind = b
        first = value
    }

    /**
     * Downloader form: createDownloader reads the cache factory and the executor, and the
     * SparseArray records which module types are loaded.
     */
    constructor(cacheFactory: CacheFactory, executor: Executor) {
        kind = 14
        first = cacheFactory
        second = executor
        third = SparseArray<Any?>()
    }

    /**
     * The artwork forms keep the data in first and the Uri in second, and either may be null; the
     * pending result goes in third.
     */
    constructor(data: ByteArray, pending: PendingResult) {
        kind = 9
        first = data
        second = null
        third = pending
    }

    constructor(uri: Uri, pending: PendingResult) {
        kind = 9
        first = null
        second = uri
        third = pending
    }

    constructor(info: MediaInfo, pending: PendingResult) {
        kind = 9
        first = info.artworkData
        second = info.artworkUri
        third = pending
    }

    /**
     * Appends a silence stage and then a speed stage after the given processors, so the array has
     * stages.size + 2 entries; for example, 3 given stages give 5. second and third keep direct
     * references to the two added stages.
     */
    constructor(stages: Array<AudioProcessor>) {
        kind = 13
        val silence = SilenceStage()
        silence.frameCount = 0
        silence.offset = 0
        silence.padding = 0
        silence.tailBuffer = MediaUtil.EMPTY_BYTES
        silence.outputBuffer = silence.tailBuffer
        val speed = SpeedStage()
        // Speed and pitch start at 1.0, and every format starts as NOT_SET.
        speed.speed = 1.0f
        speed.pitch = 1.0f
        val notSet = AudioProcessor.AudioFormat.NOT_SET
        speed.inputFormat = notSet
        speed.outputFormat = notSet
        speed.pendingInputFormat = notSet
        speed.pendingOutputFormat = notSet
        speed.buffer = AudioProcessor.EMPTY_BUFFER
        speed.outputBuffer = speed.buffer
        val all = arrayOfNulls<AudioProcessor>(stages.size + 2)
        first = all
        System.arraycopy(stages, 0, all, 0, stages.size)
        second = silence
        third = speed
        all[stages.size] = silence
        all[stages.size + 1] = speed
    }

    /**
     * Loader form: a single-thread executor whose thread is named "ExoPlayer:Loader:" followed by
     * the given name, stored through the value constructor with kind 1.
     */
    constructor(name: String) : this(
        LoaderExecutor(
            Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:Loader:" + name, 1.toByte())),
            ReleaseCallback(8.toByte()),
            1.toByte()
        ),
        1.toByte()
    )

    /**
     * Track callback form: creates a handler and registers the callback on the holder's audio
     * track, so stream events are delivered through that handler.
     */
    constructor(holder: TrackHolder) {
        kind = 6
        third = holder
        val handler: Handler = MediaUtil.createHandler()
        first = handler
        val callback = StreamCallback(this)
        second = callback
        holder.audioTrack.registerStreamEventCallback(ExecutorCompat.create(handler), callback)
    }
}
