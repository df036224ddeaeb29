/*
 * Holds one parsed timed-text document and answers the subtitle queries from it. The constructor
 * stores the root node and the style, region and image maps in the inherited slots. It also
 * flattens the event times under the root into a sorted array in lookup, which is all that
 * nextEventIndex, eventTime and eventCount read. cuesAt walks the tree for one time and builds
 * bitmap cues for images, then text cues per region. Each text cue has its whitespace normalised
 * and the region's layout copied onto its builder.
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

// A timed-text subtitle: event times and cues (split out of ModuleRegistry).
class TtmlSubtitleSlots : RegistrySlots, Subtitles {
    /**
     * Styles are kept as an unmodifiable view, while the region and image maps are stored as
     * passed in.
     */
    constructor(root: TimedNode, styles: HashMap<Any?, Any?>, regions: HashMap<Any?, Any?>, images: HashMap<Any?, Any?>) {
        source = root
        factories = regions
        pending = images
        cache = Collections.unmodifiableMap(styles)
        // A TreeSet sorts and deduplicates the event times, so the array is ascending as the index
        // search requires.
        val times = TreeSet<Long>()
        var index = 0
        // The root adds its event times to the set, and the same time reported by several nodes
        // collapses to one entry.
        root.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            // Copying in iterator order keeps the ascending order; for example the set {0,
            // 2000000, 5000000} becomes those three values in that order.
            eventTimes[index] = iterator.next()
            index++
        }
        lookup = eventTimes
    }

    override fun nextEventIndex(timeUs: Long): Int {
        val times = lookup as LongArray
        // Any index ceilIndex returns below the array size is passed back as it is.
        val index = ArraySearch.ceilIndex(times, timeUs, false)
        // Returns -1 when the search runs past the last event time.
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * index must lie in 0 until eventCount(), otherwise the array access throws.
     */
    override fun eventTime(index: Int): Long {
        return (lookup as LongArray)[index]
    }

    /**
     * Both tree walks start from the document's own region id. collectText fills texts with a
     * CueBuilder per region key, and applyStyles then runs over that same map with the style and
     * region maps.
     */
    override fun cuesAt(timeUs: Long): ArrayList<Any?> {
        val document = source as TimedNode
        val styles = cache as Map<*, *>
        val regionMap = factories as HashMap<*, *>
        val images = pending as HashMap<*, *>
        val imagePairs = ArrayList<Any?>()
        // Image cues are built first. An image whose id has no encoded data is skipped.
        document.collectImages(timeUs, document.regionId, imagePairs)
        val texts = TreeMap<Any?, Any?>()
        document.collectText(timeUs, false, document.regionId, texts)
        document.applyStyles(timeUs, styles, regionMap, document.regionId, texts)
        val cues = ArrayList<Any?>()
        val size = imagePairs.size
        var index = 0
        while (index < size) {
            val item = imagePairs[index]
            index++
            val pair = item as Pair<*, *>
            // Each pair holds a region key first and an image id second. The stored string is
            // decoded as Base64 with default flags (0).
            val encoded = images[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            // decodeByteArray returns null for undecodable data, so the cue may carry no bitmap.
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // The region key must be in the region map, since a missing entry fails the cast to
            // RegionInfo.
            val region = regionMap[pair.first] as RegionInfo
            val position = region.position
            val line = region.line
            val lineAnchor = region.lineAnchor
            val width = region.width
            val height = region.height
            val verticalType = region.verticalType
            // An image cue takes its line, line anchor, position, width, height and vertical type
            // from the region and carries no text. The remaining arguments are the same for every
            // image cue.
            cues.add(
                CueData(
                    null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE, -3.4028235E38f,
                    width, height, false, -16777216, verticalType, 0.0f, 0,
                )
            )
        }
        // Text cues follow all image cues in the result, and TreeMap iteration orders them by
        // ascending region key.
        for (entry in texts.entries) {
            val region = regionMap[entry.key] as RegionInfo
            val builder = entry.value as CueBuilder
            val text = builder.text
            val spannable = text as SpannableStringBuilder
            // Text marked as removed is deleted before the whitespace is normalised.
            for (span in spannable.getSpans(0, spannable.length, RemovedTextSpan::class.java)) {
                // Span positions are read from the spannable at each removal, after earlier
                // removals have already shifted the text.
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one.
            var charIndex = 0
            // Worked example: " a  b \n c " becomes "a b\nc" after the steps below.
            while (charIndex < spannable.length) {
                if (spannable[charIndex] == ' ') {
                    val next = charIndex + 1
                    var scan = next
                    while (scan < spannable.length && spannable[scan] == ' ') {
                        scan++
                    }
                    val extra = scan - next
                    if (extra > 0) {
                        // Only the spaces after the first one are deleted, so one space stays at
                        // charIndex and the loop steps past it; for example "a   b" loses two
                        // spaces and becomes "a b".
                        spannable.delete(charIndex, extra + charIndex)
                    }
                }
                charIndex++
            }
            // Tracing the example above: the collapse gives " a b \n c ", this step gives "a b \n
            // c ", the newline pass gives "a b \nc ", trimming the trailing space gives "a b \nc",
            // and the space-before-newline pass gives "a b\nc".
            if (spannable.length > 0 && spannable[0] == ' ') {
                spannable.delete(0, 1)
            }
            // Runs of spaces were collapsed above, so at most one space sits beside each newline.
            charIndex = 0
            // The loop stops one short of the end because it reads the character after charIndex.
            while (charIndex < spannable.length - 1) {
                if (spannable[charIndex] == '\n') {
                    val next = charIndex + 1
                    if (spannable[next] == ' ') {
                        // Deletes only the one space after the newline.
                        spannable.delete(next, charIndex + 2)
                    }
                }
                charIndex++
            }
            if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            charIndex = 0
            while (charIndex < spannable.length - 1) {
                if (spannable[charIndex] == ' ') {
                    val next = charIndex + 1
                    if (spannable[next] == '\n') {
                        // Deletes the space before the newline. The newline then sits at
                        // charIndex, and the increment moves past it.
                        spannable.delete(charIndex, next)
                    }
                }
                charIndex++
            }
            // Only one trailing newline is removed.
            if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            // Text cues also take the line type and the text size with its type from the region,
            // which the image cues above do not use.
            val line = region.line
            val lineType = region.lineType
            builder.line = line
            builder.lineType = lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            val textSize = region.textSize
            val textSizeType = region.textSizeType
            builder.textSize = textSize
            builder.textSizeType = textSizeType
            builder.verticalType = region.verticalType
            cues.add(builder.build())
        }
        return cues
    }

    /**
     * Counts distinct event times, since the constructor's set dropped duplicates.
     */
    override fun eventCount(): Int {
        return (lookup as LongArray).size
    }
}
