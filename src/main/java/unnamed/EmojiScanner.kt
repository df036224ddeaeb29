/*
 * Finds emoji sequences in text by walking its code points through the trie rooted at the
 * EmojiIndex in second, and reports each match to a SpanCallback. When replaceAll is false, it
 * skips any match that the GlyphChecker in third says the paint can already draw. The constructor
 * must store both collaborators before it scans, or the casts in scanSequences and hasGlyph fail.
 */
package unnamed

import java.nio.ByteBuffer

// The emoji sequence scanner (kind 22), moved out of the R8-merged AppCore unchanged.
class EmojiScanner {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * The low two bits of entry.flags cache the answer: 0 means unchecked, 1 means no glyph and 2
     * means glyph. Bit 4 is carried over unchanged. For example, flags 4 with a drawable string
     * become 6, so later calls return true without asking the paint.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: GlyphEntry): Boolean {
        if ((entry.flags and 3) == 0) {
            val checker = third as GlyphChecker
            val reader = entry.metadata()
            val offset = reader.offset(8)
            if (offset != 0) {
                (reader.buffer as ByteBuffer).getShort(offset + reader.position)
            }
            // One builder from builderCache is created on first use and cleared before each use.
            // It collects the chars from start up to, but not including, end.
            val cache = GlyphChecker.builderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            val kept = entry.flags and 4
            entry.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (entry.flags and 3) == 2
    }

    fun scanSequences(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        replaceAll: Boolean,
        callback: SpanCallback,
    ): Any? {
        var index = start
        val state = MatchState((second as EmojiIndex).root as TrieNode)
        var codePoint = Character.codePointAt(sequence, index)
        var count = 0
        var keepGoing = true
        outer@ while (true) {
            val matchStart = index
            // Each pass consumes or rejects one code point. The loop stops at end, after maxCount
            // reported matches, or when the callback returns false.
            while (index < end && count < maxCount && keepGoing) {
                val next = state.node.children.get(codePoint) as TrieNode?
                // 1: no match, 2: keep reading, 3: a sequence was matched
                val action: Int
                if (state.mode != 2) {
                    if (next == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.mode = 2
                        state.node = next
                        state.length = 1
                        action = 2
                    }
                } else if (next != null) {
                    state.node = next
                    state.length++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.node
                    if (current.entry != null) {
                        // A match of one code point counts only when isPresentationSequence holds;
                        // longer matches always count.
                        if (state.length == 1) {
                            if (!state.isPresentationSequence()) {
                                state.reset()
                                action = 1
                            } else {
                                state.matched = state.node
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.matched = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // The code point that ended the match is not consumed, so the next outer
                        // pass starts a fresh match on it.
                        if (!replaceAll && hasGlyph(sequence, matchStart, index, state.matched!!.entry!!)) {
                            continue@outer
                        }
                        keepGoing = callback.handle(sequence, matchStart, index, state.matched!!.entry!!)
                        count++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // After a failed attempt, scanning resumes one code point past where the attempt
                // began, so a failed longer prefix cannot hide a match that starts inside it.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // A match still open at the end of the text is reported under the same rules, while
            // the count limit and the callback allow it.
            if (state.mode == 2 && state.node.entry != null &&
                (state.length > 1 || state.isPresentationSequence()) && count < maxCount && keepGoing &&
                (replaceAll || !hasGlyph(sequence, matchStart, index, state.node.entry!!))
            ) {
                callback.handle(sequence, matchStart, index, state.node.entry!!)
            }
            return callback.result()
        }
    }

    constructor(index: EmojiIndex, policy: ErrorPolicy, checker: GlyphChecker, sequences: Set<*>) {
        kind = 22
        first = policy
        second = index
        third = checker
        // Each IntArray of code points is scanned alone with a limit of one match and replaceAll
        // set, so hasGlyph is never consulted here.
        if (!sequences.isEmpty()) {
            for (item in sequences) {
                val codePoints = item as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val callback = MarkingCallback(text)
                scanSequences(text, 0, text.length, 1, true, callback)
            }
        }
    }
}
