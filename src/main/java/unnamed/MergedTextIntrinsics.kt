/*
 * Splits a styled text into paragraphs and measures each one for its intrinsic widths. The
 * constructor sorts the text's paragraph style ranges, flattens their nesting with a stack into
 * consecutive ranges that cover the text, and builds one ParagraphMeasure per range from the spans
 * and placeholders inside it. The entries are kept in pending. minWidth and maxWidth read two lazy
 * values created up front with LazyIntrinsic kinds 0 and 1, and hasStaleFonts asks the entries'
 * intrinsics in turn.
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

// The paragraph list and min/max intrinsic widths of a styled text (split out of ModuleRegistry).
class MergedTextIntrinsics : RegistrySlots, IntrinsicsProvider {
    constructor(
        text: RichText,
        fontLoader: FontLoader,
        density: Density,
        style: TextStyleSpec,
        placeholders: List<*>,
        compatMode: Boolean,
    ) {
        source = text
        lookup = placeholders
        // Both lazies are created before the paragraphs exist, but neither is evaluated until the
        // first minWidth or maxWidth call. LazyThreadSafetyMode.NONE means they have no locking.
        val minFactory = LazyIntrinsic(this, 0.toByte())
        val mode = LazyThreadSafetyMode.NONE
        cache = lazy(mode, minFactory)
        factories = lazy(mode, LazyIntrinsic(this, 1.toByte()))
        val paragraphStyle = style.paragraphStyle
        val emptyText = TextRanges.EMPTY_TEXT
        val paragraphRanges = text.paragraphRanges
        val content = text.text
        val empty = emptyList<Any?>()
        // Without paragraph ranges the list is empty, and the whole text becomes one range in the
        // base style further down.
        val list: List<*> = if (paragraphRanges != null) {
            CollectionOps.sortedWith(paragraphRanges, RangeComparator(7.toByte()))
        } else {
            empty
        }
        // Flatten the nested paragraph ranges into consecutive, non-overlapping ranges.
        val merged = ArrayList<Any?>()
        val stack = RangeDeque()
        val size = list.size
        var position = 0
        for (index in 0 until size) {
            val range = list[index] as StyledRange
            // Each range's own style is merged onto the base paragraph style before the range is
            // placed.
            val current = StyledRange.copyOf(range, paragraphStyle.merge(range.item as ParagraphAttrs), 0, 14)
            val item = current.item
            val end = current.end
            val start = current.start
            // Before the new range's start, this closes out what the stack covers. If the top
            // still runs past start, its style fills up to start. Otherwise it fills up to its own
            // end, and each stacked range ending there is popped.
            while (position < start && !stack.isEmpty()) {
                val top = stack.last() as StyledRange
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    merged.add(StyledRange(position, start, topItem))
                    position = start
                    continue
                }
                merged.add(StyledRange(position, topEnd, topItem))
                position = top.end
                while (!stack.isEmpty() && position == (stack.last() as StyledRange).end) {
                    stack.removeLast()
                }
            }
            // A gap that no range covers gets the base paragraph style. For example, a first range
            // at 2..5 emits 0..2 in the base style.
            if (position < start) {
                merged.add(StyledRange(position, start, paragraphStyle))
                position = start
            }
            val top = stack.lastOrNull() as StyledRange?
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // When the new range has the same bounds as the top, the two styles merge into one
                // entry that replaces the top.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as ParagraphAttrs).merge(item as ParagraphAttrs)
                    stack.addLast(StyledRange(start, end, combined))
                } else if (topStart == topEnd) {
                    merged.add(StyledRange(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(StyledRange(start, end, item))
                } else {
                    // Otherwise the new range has to lie inside the top, and it is pushed with the
                    // top's style merged with its own. For example, 0..10 A then 2..5 B emits 0..2
                    // A here, then 2..5 A+B and 5..10 A when the stack drains.
                    if (topEnd < end) {
                        Errors.fail()
                        throw NullPointerException()
                    }
                    val combined = (topItem as ParagraphAttrs).merge(item as ParagraphAttrs)
                    stack.addLast(StyledRange(start, end, combined))
                }
            } else {
                stack.addLast(StyledRange(start, end, item))
            }
        }
        // The stack drains in order of ending: each top is emitted up to its end, and every range
        // ending there is popped.
        while (position <= content.length && !stack.isEmpty()) {
            val top = stack.last() as StyledRange
            val topItem = top.item
            val end = top.end
            merged.add(StyledRange(position, end, topItem))
            while (!stack.isEmpty() && end == (stack.last() as StyledRange).end) {
                stack.removeLast()
            }
            position = end
        }
        // Text after the last range falls back to the base style. With a text of length 10 and a
        // last range ending at 5, this adds 5..10.
        if (position < content.length) {
            val length = content.length
            merged.add(StyledRange(position, length, paragraphStyle))
        }
        // This guarantees at least one paragraph, 0..0, for an empty text with no ranges.
        if (merged.isEmpty()) {
            merged.add(StyledRange(0, 0, paragraphStyle))
        }
        val mergedSize = merged.size
        val entries = ArrayList<Any?>(mergedSize)
        val entryCount = merged.size
        for (index in 0 until entryCount) {
            val range = merged[index] as StyledRange
            val start = range.start
            val end = range.end
            // Each paragraph gets its own slice of the text and the spans that
            // TextRanges.spansInRange reports for its bounds, or no spans when that call returns
            // null.
            val paragraphText = if (start != end) content.substring(start, end) else ""
            var spans: List<*>? = TextRanges.spansInRange(text, start, end, RangeFilter(21.toByte()))
            if (spans == null) {
                spans = empty
            }
            val paragraph = RichText(paragraphText, spans)
            var attrs = range.item as ParagraphAttrs
            // A text direction of 0 is replaced by the base paragraph style's direction, and every
            // other attribute is kept as it is.
            if (attrs.textDirection == 0) {
                val direction = paragraphStyle.textDirection
                val align = attrs.textAlign
                val lineHeight = attrs.lineHeight
                val indent = attrs.indent
                val platformStyle = attrs.platformStyle
                val lineHeightStyle = attrs.lineHeightStyle
                val lineBreak = attrs.lineBreak
                val hyphens = attrs.hyphens
                val motion = attrs.motion
                attrs = ParagraphAttrs(align, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion)
            }
            val paragraphStyleSpec = TextStyleSpec(style.spanStyle, paragraphStyle.merge(attrs))
            val spanRanges = paragraph.spanRanges
            val paragraphSpans = spanRanges ?: empty
            val allPlaceholders = lookup as List<*>
            val placeholderCount = allPlaceholders.size
            val localPlaceholders = ArrayList<Any?>(placeholderCount)
            val placeholderTotal = allPlaceholders.size
            for (placeholderIndex in 0 until placeholderTotal) {
                val placeholder = allPlaceholders[placeholderIndex] as StyledRange
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                // A placeholder that meets the paragraph has to lie fully inside it. It is then
                // shifted to paragraph-local offsets: in paragraph 5..10, a placeholder at 7..8
                // becomes 2..3.
                if (TextRanges.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        TextErrors.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    val placeholderItem = placeholder.item
                    localPlaceholders.add(StyledRange(placeholderStart - start, placeholderEnd - start, placeholderItem))
                }
            }
            val measure = ParagraphMeasure(paragraphText, paragraphStyleSpec, paragraphSpans, localPlaceholders, density, fontLoader, compatMode)
            entries.add(ParagraphEntry(measure, start, end))
        }
        // pending holds one ParagraphEntry per flattened range, in text order, each with its
        // range's start and end.
        pending = entries
    }

    /**
     * This is computed by the kind-0 LazyIntrinsic on first read and cached after that.
     */
    override fun minWidth(): Float {
        return ((cache as LazyValue).value as Number).toFloat()
    }

    /**
     * Returns true as soon as one paragraph reports stale fonts, and false only when none of them
     * does.
     */
    override fun hasStaleFonts(): Boolean {
        val entries = pending as ArrayList<*>
        val size = entries.size
        for (index in 0 until size) {
            if ((entries[index] as ParagraphEntry).intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * This is computed by the kind-1 LazyIntrinsic on first read and cached after that.
     */
    override fun maxWidth(): Float {
        return ((factories as LazyValue).value as Number).toFloat()
    }
}
