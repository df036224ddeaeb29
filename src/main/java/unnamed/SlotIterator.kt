/*
 * Lazily yields the filled slots of a table owned by a Source, SetView or ValuesView, chosen by
 * kind. Each control word packs eight one-byte slot markers, which are read from the low byte
 * upward by shifting.
 */
package unnamed

internal class SlotIterator(private val owner: Any, private val kind: Byte) {

    suspend fun SequenceScope<Any?>.yieldSlots() {
        // Kind 0 yields key/value pairs, the other kinds yield the slots of a single array.
        val slotValues: Array<Any?>?
        val controlWords: LongArray
        // The owner must match the kind, otherwise the cast throws ClassCastException.
        when (kind.toInt()) {
            0 -> {
                slotValues = null
                controlWords = (owner as Source).table.metadata
            }
            1 -> {
                val table = (owner as Source).table
                slotValues = table.keys
                controlWords = table.metadata
            }
            2 -> {
                val table = (owner as SetView).table
                slotValues = table.elements
                controlWords = table.metadata
            }
            else -> {
                val table = (owner as ValuesView).table as ChunkTable
                slotValues = table.values
                controlWords = table.metadata
            }
        }
        val lastIndex = controlWords.size - 2
        if (lastIndex < 0) return
        for (byteIdx in 0..lastIndex) {
            var bits = controlWords[byteIdx]
            // A word whose control bytes are all empty or deleted holds no entries.
            if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                // The last word scanned covers only seven bytes, and iteration ends after it.
                val byteCount = if (byteIdx == lastIndex) 7 else 8
                for (bitIdx in 0 until byteCount) {
                    // A control byte below 128 marks a filled slot. Its index is the word index
                    // times 8 plus the byte position, so byte 3 of word 2 is slot 19.
                    if ((bits and 255L) < 128L) {
                        val slot = (byteIdx shl 3) + bitIdx
                        if (slotValues == null) {
                            val table = (owner as Source).table
                            yield(SlotRef(table.keys[slot], table.values[slot]))
                        } else {
                            yield(slotValues[slot])
                        }
                    }
                    bits = bits shr 8
                }
                if (byteCount != 8) return
            }
        }
    }
}
