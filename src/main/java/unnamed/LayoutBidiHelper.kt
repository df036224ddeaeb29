/*
 * Finds the x position of a text cursor in an android.text.Layout, with special handling where a
 * line wraps between runs of mixed direction. getCursorX uses the layout's primary or secondary
 * horizontal position, except for an upstream offset at a line's start or end. For that offset it
 * finds the paragraph in the sorted paragraph end offsets held in lookup, cuts a line Bidi from
 * the paragraph Bidi that getBidi returns, orders the runs visually and reads the edge of the
 * neighbouring run. getBidi fills the per-paragraph list in cache and the computed flags in
 * factories on first use, and keeps a reusable char buffer in pending.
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

// Cursor positions and per-paragraph Bidi runs over a text Layout (split out of ModuleRegistry).
class LayoutBidiHelper : RegistrySlots() {
    /**
     * Clamps the offset to the end of the line that holds it, then returns the primary or
     * secondary horizontal position at that point.
     */
    fun getHorizontalOffset(index: Int, primary: Boolean): Float {
        var offset = index
        val layout = source as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        if (offset > lineEnd) {
            offset = lineEnd
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset)
        }
        return layout.getSecondaryHorizontal(offset)
    }

    /**
     * With downstream affinity this is the plain horizontal position. With upstream affinity, only
     * an offset at its line's start or end goes the bidi way, and only if that offset is neither 0
     * nor the text's length; every other offset also gets the plain position.
     */
    fun getCursorX(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = source as Layout
        if (!upstream) {
            return getHorizontalOffset(offset, primary)
        }
        val line = LayoutUtils.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, primary)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = indexOfOffset(offset, upstream)
            // isRtl starts as the paragraph's direction; Layout reports -1 for right-to-left.
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1
            // Trailing whitespace is left out of the line Bidi, so a line "ab  " from 0 to 4 is
            // measured from 0 to 2.
            val visibleEnd = findNonWhitespaceEnd(lineEnd, lineStart)
            val paragraphStart = getRunStart(paragraph)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            val paragraphBidi = getBidi(paragraph)
            // The line Bidi takes offsets relative to the paragraph start; a null paragraph Bidi
            // means the paragraph runs in one direction.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            // A line of two or more runs is resolved here; one run or no Bidi falls through to the
            // line-edge rule at the end.
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Each run gets absolute text offsets and an RTL flag from its odd embedding
                // level.
                val runs = Array(runCount) { run ->
                    BidiRun(
                        lineBidi.getRunStart(run) + lineStart,
                        lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1,
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount)
                for (run in 0 until levelCount) {
                    levels[run] = lineBidi.getRunLevel(run).toByte()
                }
                // After reordering, the runs are in visual order from left to right, so index 0 is
                // the leftmost run.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At a line start the cursor belongs to the run that begins there. isRtl flips
                // when primary is set or when the paragraph and run directions agree. The leftmost
                // or rightmost run then maps to the line's left or right edge. Any other run maps
                // to the start of its left neighbour (RTL) or its right neighbour.
                if (offset == lineStart) {
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex].start == offset) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]
                    if (primary || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
                }
                // At a line end, an offset inside trailing whitespace is matched against the run
                // that ends at the last visible character.
                val target = if (offset > visibleEnd) findNonWhitespaceEnd(offset, lineStart) else offset
                var runIndex = 0
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1
                        break
                    }
                    if (runs[runIndex].end == target) {
                        break
                    }
                    runIndex++
                }
                val run = runs[runIndex]
                // Here isRtl flips only for the secondary position when the paragraph and run
                // directions differ; the edge rules then mirror the line-start case but read the
                // neighbour's end.
                if (!primary && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
            }
            // A single-direction line decides by the character at the line start. After the same
            // flip rule as above, a line start goes to the left edge when isRtl holds, and a line
            // end goes there when it does not; otherwise the right edge is used.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (primary || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (if (offset == lineStart) isRtl else !isRtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getHorizontalOffset(offset, primary)
    }

    /**
     * Maps an offset to its paragraph index by binary search over the paragraph end offsets,
     * reading a negative result as an encoded insertion point. With ends [5, 12], offset 7 gives 1
     * and offset 5 also gives 1. Upstream, offset 5 gives 0, because an offset equal to a
     * paragraph's end then belongs to that paragraph.
     */
    fun indexOfOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = lookup as ArrayList<*>
        var index = ListOps.binarySearch(paragraphEnds, offset)
        index = if (index < 0) -(index + 1) else index + 1
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == (paragraphEnds[previous] as Number).toInt()) {
                return previous
            }
        }
        return index
    }

    /**
     * A paragraph starts where the previous one ends; paragraph 0 starts at 0.
     */
    fun getRunStart(paragraph: Int): Int {
        if (paragraph == 0) {
            return 0
        }
        return ((lookup as ArrayList<*>)[paragraph - 1] as Number).toInt()
    }

    /**
     * Steps back from end while the preceding character is a space, a newline, U+1680, U+2000 to
     * U+200A except U+2007, U+205F or U+3000. It never goes below start, so it returns start when
     * everything in between is such whitespace.
     */
    fun findNonWhitespaceEnd(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val ch = (source as Layout).text[index - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch !in '\u2000'..'\u200a' || ch == '\u2007') && ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * Each paragraph's Bidi is computed once; computed[paragraph] marks a cached entry, including
     * a cached null.
     */
    fun getBidi(paragraph: Int): Bidi? {
        val layout = source as Layout
        val paragraphEnds = lookup as ArrayList<*>
        val bidis = cache as ArrayList<Any?>
        val computed = factories as BooleanArray
        if (computed[paragraph]) {
            return bidis[paragraph] as Bidi?
        }
        val start = if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
        val end = (paragraphEnds[paragraph] as Number).toInt()
        val length = end - start
        // The paragraph's chars go into the pending buffer when it is large enough, else into a
        // new array of the paragraph's length.
        val buffer = pending as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT and 0 is DIRECTION_LEFT_TO_RIGHT, taken from
            // the direction of the paragraph's first line.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single-run Bidi is stored as null, so callers read null as one direction
            // throughout.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraph] = bidi
        computed[paragraph] = true
        // A kept Bidi may still reference the buffer, so it must not be reused.
        var reusable: CharArray? = chars
        if (bidi != null) {
            // The saved buffer stays in pending only if it is not the array just handed to the
            // Bidi.
            val saved = pending as CharArray?
            reusable = if (chars === saved) null else saved
        }
        pending = reusable
        return bidi
    }
}
