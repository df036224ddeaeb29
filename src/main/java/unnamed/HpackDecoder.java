/*
 * Decodes HPACK-style header data from a buffered source. readInt reads prefix-coded integers,
 * readByteString reads length-prefixed strings that are either literal or Huffman-coded, and
 * getHeader resolves an index against Hpack's static table and then a dynamic table. The dynamic
 * table is an array filled from its end toward slot 0, so the newest entry sits at nextHeaderIndex
 * + 1 and the oldest in the last slot. insertHeader records each entry in addedHeaders, evicts
 * from the tail by byte size and doubles the array when full, keeping entryCount and tableByteSize
 * in step with the occupied slots.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import okhttp3.internal.http2.Hpack;
import okio.RealBufferedSource;

/**
 * Reads a byte sequence and decodes it into a sequence of headers (see {@link HeaderEntry}).
 */
public final class HpackDecoder {
    public final RealBufferedSource source;
    /**
     * Byte budget for the dynamic table; insertHeader evicts until the summed entry sizes fit
     * within it.
     */
    public int maxTableSize = 4096;
    public final ArrayList addedHeaders;
    public HeaderEntry[] dynamicTable;

    /**
     * Slot the next inserted entry takes; occupied slots run from here + 1 to the end of the
     * array.
     */
    public int nextHeaderIndex;
    public int entryCount;
    public int tableByteSize;


    public HpackDecoder(RawInput source) {
        this.addedHeaders = new ArrayList();
        this.source = new RealBufferedSource(source);

        dynamicTable = new HeaderEntry[8];
        nextHeaderIndex = dynamicTable.length - 1;
    }


    public int evictEntries(int bytesToEvict) {
        int evictCount = 0;
        if (bytesToEvict > 0) {
            // Drops entries from the oldest end until the requested bytes are covered, so it may
            // free more bytes than asked.
            for (int j = dynamicTable.length - 1; j >= nextHeaderIndex && bytesToEvict > 0; j--) {
                int byteCount = dynamicTable[j].size;
                bytesToEvict -= byteCount;
                tableByteSize -= byteCount;
                entryCount--;
                evictCount++;
            }
            // Shifts the surviving entries toward the end to close the gap. Example: 8 slots with
            // entries at 5, 6, 7 (nextHeaderIndex 4); evicting one copies slots 5-6 to 6-7, and
            // nextHeaderIndex becomes 5.
            System.arraycopy(dynamicTable, nextHeaderIndex + 1, dynamicTable, nextHeaderIndex + 1 + evictCount, entryCount);
            nextHeaderIndex += evictCount;
        }
        return evictCount;
    }

    public ImmutableBytes getHeader(int ord0) throws IOException {
        HeaderEntry entry;
        // Indices inside the static table select a static entry directly, and only its name is
        // returned.
        if (ord0 >= 0 && ord0 <= Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length - 1) {
            return Hpack.INSTANCE.getSTATIC_HEADER_TABLE()[ord0].name;
        } else {
            int index = ord0 - Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length;
            // The first index past the static table maps to slot nextHeaderIndex + 1, the most
            // recent insertion; larger indices reach older entries toward the array end.
            index += nextHeaderIndex + 1;
            if (index < 0 || index >= dynamicTable.length) {
                // The message reports the index as 1-based, ord0 + 1.
                throw new IOException("Header index too large " + (ord0 + 1));
            } else {
                entry = this.dynamicTable[index];

                return entry.name;
            }
        }
    }

    public void insertHeader(HeaderEntry entry) {
        this.addedHeaders.add(entry);
        int delta = entry.size;
        // An entry bigger than the whole budget empties the table and is not stored, though it
        // stays in addedHeaders.
        if (delta > this.maxTableSize) {
            HeaderEntry[] table = this.dynamicTable;
            ArraysKt.fill(table, null, 0, table.length);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableByteSize = 0;
        } else {
            // Bytes that must go for the new entry to fit; e.g. 4000 used + 200 new - 4096 max =
            // 104, while zero or less evicts nothing.
            int bytesToRecover = this.tableByteSize + delta - this.maxTableSize;
            this.evictEntries(bytesToRecover);
            HeaderEntry[] table = this.dynamicTable;
            // Grow the table, keeping existing entries at the end.
            if (this.entryCount + 1 > table.length) {
                HeaderEntry[] newArray = new HeaderEntry[table.length * 2];
                // Old entries land in the upper half of the doubled array, which keeps the
                // end-anchored layout.
                System.arraycopy(table, 0, newArray, table.length, table.length);
                // This is read before dynamicTable is replaced, so it is the old length minus 1,
                // the slot just below the copied entries; e.g. a full 8-slot table becomes 16
                // slots with entries at 8-15 and nextHeaderIndex 7.
                this.nextHeaderIndex = this.dynamicTable.length - 1;
                this.dynamicTable = newArray;
                table = newArray;
            }

            table[this.nextHeaderIndex--] = entry;
            ++this.entryCount;
            this.tableByteSize += delta;
        }
    }

    public ImmutableBytes readByteString() {
        byte firstByte = this.source.readByte();
        int bits = 0;
        // The top bit of the first byte flags Huffman coding; the low 7 bits start the length,
        // decoded by readInt with prefix maximum 127.
        boolean huffmanEncoded = (firstByte & 0x80) == 128;
        long length = (long) this.readInt(firstByte & 0xFF, 127);

        if (!huffmanEncoded) {
            return this.source.readByteString(length);
        } else {
            ByteAccumulator output = new ByteAccumulator();
            HuffmanTreeNode root = HuffmanDecoding.ROOT;
            HuffmanTreeNode node = root;
            int numBits = 0;
            long idx = 0L;

            while (idx < length) {
                byte next = this.source.readByte();
                // Appends each input byte at the low end; only the low numBits bits are pending,
                // and the masks below ignore anything higher.
                bits = bits << 8 | next & 0xFF;
                numBits += 8;

                while (numBits >= 8) {
                    // Uses the top 8 pending bits as the index into the current node's child
                    // table.
                    node = ((HuffmanTreeNode[]) node.children)[bits >>> numBits - 8 & 0xFF];
                    // A child with its own table consumes all 8 bits and descends; a leaf emits
                    // its symbol, consumes only its terminalBits and restarts from the root with
                    // the rest still pending.
                    if ((HuffmanTreeNode[]) node.children != null) {
                        numBits -= 8;
                    } else {
                        output.writeByte(node.symbol);
                        numBits -= node.terminalBits;
                        node = root;
                    }
                }
                idx += (long) 1;
            }

            // Flush the remaining bits that still form complete symbols.
            while (numBits > 0) {
                // Left-aligns the fewer than 8 leftover bits into a byte; e.g. 3 leftover bits
                // shift up by 5, with zeros below.
                int childIdx = bits << 8 - numBits & 0xFF;
                HuffmanTreeNode child = ((HuffmanTreeNode[]) node.children)[childIdx];
                int bitlen = child.terminalBits;
                // Stops when the leftover bits reach an internal node or a leaf needing more bits
                // than remain; those bits are dropped as padding.
                if ((HuffmanTreeNode[]) child.children != null || bitlen > numBits) {
                    break;
                }

                output.writeByte(child.symbol);
                numBits -= bitlen;
                node = root;
            }

            return output.readBytes(output.size);
        }
    }

    /**
     * Decodes a prefix-encoded integer whose first byte is already read.
     */
    public int readInt(int firstByte, int prefixMax) {
        // The prefix bits hold the value outright unless they are all ones.
        int prefix = firstByte & prefixMax;
        if (prefix < prefixMax) {
            return prefix;
        } else {
            int totalBits = 0;
            // Each continuation byte adds its low 7 bits at the next 7-bit position until a byte
            // with the top bit clear ends the value. Example with prefixMax 31: bytes 31, 0x9A,
            // 0x0A give 31 + 26 = 57, then 57 + (10 << 7) = 1337.
            do {
                byte next = this.source.readByte();
                int unsigned = next & 0xFF;
                if ((next & 0x80) == 0) {
                    return prefixMax + (unsigned << totalBits);
                }
                prefixMax += (next & 0x7F) << totalBits;
                totalBits += 7;
            } while (true);
        }
    }
}
