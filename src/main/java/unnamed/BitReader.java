/*
 * Reads unsigned bit fields from a byte array, with the bit order fixed by the constructor.
 * Readers from the no-argument or array-and-limit constructors use mode 0. They can be pointed at
 * a ParsableByteArray by reset and moved by seekBits, skipBits, skipBytes or alignToByte, and
 * after each move checkBounds fails through Require.checkState if the cursor went past the limit.
 * The array-only constructor makes a mode 1 reader. Only readBits, readBit and skipBits branch on
 * the mode, readUnsignedLong goes through readBits, and the other methods read the fields in their
 * mode 0 sense.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class BitReader {
    // Mode 0 reads from bytePos/bitOffset up to endPos, most significant bit first.
    // Mode 1 reads least significant bit first: bitOffset is the byte index,
    // endPos the bit index within that byte and bytePos the limit.
    public int bitOffset;
    public final byte mode;
    public int endPos;
    public byte[] data;
    public int bytePos;

    public BitReader(byte[] newData) {
        mode = 1;
        bytePos = endPos = bitOffset = 0;
        data = newData;
        bytePos = newData.length;
    }

    /**
     * The cursor may rest exactly on the limit only when it is byte aligned: with endPos 4,
     * bytePos 4 and bitOffset 0 passes, while bitOffset 1 fails.
     */
    public void checkBounds() {
        boolean valid = bytePos >= 0 && (bytePos < endPos || (bytePos == endPos && bitOffset == 0));
        Require.checkState(valid);
    }

    /**
     * Mode 0 count of unread bits: endPos 4, bytePos 1 and bitOffset 3 give 3*8-3 = 21.
     */
    public int bitsRemaining() {
        return ((endPos - bytePos)*8) - bitOffset;
    }

    /**
     * Drops the rest of a partly read byte by moving to the start of the next one; an aligned
     * cursor is left where it is.
     */
    public  void alignToByte() {
        if (bitOffset != 0) {
            bitOffset = 0;
            bytePos++;
            checkBounds();
        }
    }

    public final int readBits(int bits) {
        if (mode != 0) {
            // Takes what is left of byte bitOffset from bit endPos upward, then ORs each further
            // byte in above the bits read so far. Example: endPos 3 and bits 7 take 5 bits from
            // the first byte and, after the final mask, the low 2 bits of the next one.
            int index = bitOffset;
            int read = Math.min(bits, 8 - endPos);
            int next = index + 1;
            int value = (data[index] & 0xFF) >> endPos & 255 >> (8 - read);
            while (read < bits) {
                value |= (data[next] & 0xFF) << read;
                read += 8;
                next++;
            }
            skipBits(bits);
            return value & (-1 >>> (32 - bits));
        }
       
        int result;

        // Mode 0 gathers bits most significant first: bitOffset is moved past the whole field,
        // each byte crossed is shifted into place, and the last byte gives its top bitOffset bits.
        // Example: bitOffset 3 and bits 10 set bitOffset to 13, take byte0 << 5, then byte1 >> 3,
        // and the 10-bit mask drops the 3 bits that were already read.
        if (bits != 0) {
        	bitOffset += bits;
         result = 0;
            
        while (bitOffset > 8) {
                bitOffset -= 8;
                result |= ((data[bytePos] & 0xFF) << bitOffset);
                bytePos++;
            }

      // -1 >>> (32 - bits) keeps the low bits; for bits 32 the shift count is 0, so nothing is
      // masked off.
      result |= (data[bytePos] & 0xFF) >> (8 - bitOffset); result &= (-1 >>> (32 - bits));
            // The loop stops at a bitOffset of exactly 8, so landing on a byte end moves the
            // cursor to the next byte and keeps bitOffset in 0..7.
            if (bitOffset == 8) {
                bitOffset = 0;
                bytePos++;
            }
            checkBounds();
        } else  result = 0;

        return result;
    }

    /**
     * Wider fields are read in two parts, high part first: bits 40 reads 8 high bits and then 32
     * low bits.
     */
    public  long readUnsignedLong(int bits) {
        if (bits <= 32) {
            return readBits(bits) & 0xFFFFFFFFL;
        }
        int hi = readBits(bits - 32);
        int lo = readBits(32);
        return ((hi & 0xFFFFFFFFL) << 32) | (lo & 0xFFFFFFFFL);
    }

    /**
     * Whole bytes are built from the rest of the current byte and the top of the next one, and
     * bitOffset does not change. Leftover bits go into the top of output[byteCount], and that
     * byte's low 8 - remainder bits keep what the caller had there.
     */
    public void readBitsInto(byte[] output, int bits) { int byteCount = bits >> 3;
        
        for (int i = 0; i < byteCount; i++) {
            output[i] = (byte) (data[bytePos++] << bitOffset);
            output[i] |= ((data[bytePos] & 0xFF) >> (8 - bitOffset));
        }

        int remainderBits = bits & 7;
        if (remainderBits == 0) {
            return;
        }

        output[byteCount] &= (0xFF >> remainderBits);
        if (bitOffset + remainderBits > 8) {
            output[byteCount] |= ((data[bytePos++] & 0xFF) << bitOffset);
            bitOffset -= 8;
        }

        bitOffset += remainderBits;
        output[byteCount] |= (data[bytePos] & 0xFF) >> (8 - bitOffset) << (8 - remainderBits);
        if (bitOffset == 8) {
            bitOffset = 0;
            bytePos++;
        }
        checkBounds();
    }

    public  int bytePosition() {
        // Byte positions are only defined on an aligned cursor.
        Require.checkState(bitOffset == 0);
        return bytePos;
    }

    /**
     * position counts bits: 19 gives bytePos 2 and bitOffset 3.
     */
    public  void seekBits(int position) {
        bytePos = position / 8;
        bitOffset = position - bytePos * 8;
        checkBounds();
    }

    /**
     * endPos is set before the seek so the bounds check uses the new limit; the source's byte
     * position becomes a bit position.
     */
    public  void reset(ParsableByteArray source) {
        data = source.getData();
        bytePos = bitOffset = endPos = 0;
        endPos = source.limit();
        seekBits(source.getPosition() * 8);
    }

    /**
     * Mode 0 tests bit bitOffset from the most significant end (128 >> bitOffset); mode 1 tests
     * bit endPos from the least significant end of byte bitOffset.
     */
    public final boolean readBit() { boolean tmp; if (mode == 0) {
             tmp = ( (data[bytePos] & ( 128 >> bitOffset )) != 0 );
             advanceBit();
        } else {
       tmp = ( (( data[bitOffset] & 0xFF) >> endPos & 1) == 1 );
             skipBits(1);
        }
        return tmp;
    }

    public  void advanceBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            bytePos++;
        }
        checkBounds();
    }

    /**
     * count is split into whole bytes and leftover bits, with a carry when the bit index passes 7.
     * Example: bitOffset 6 and count 11 add 1 byte and reach bit 9, so the cursor moves one more
     * byte and ends at bit 1.
     */
    public final void skipBits(int count) {
        if (mode == 0) {
            int nBytes = count / 8;
            bytePos += nBytes;
            bitOffset += (count - nBytes * 8);
            if (bitOffset > 7) {
                bytePos++;
                bitOffset -= 8;
            }
            checkBounds();
        } else {
            int nBytes = count / 8;
            bitOffset += nBytes;
            endPos += (count - nBytes * 8);
            if (endPos > 7) {
                bitOffset++;
                endPos -= 8;
            }
            // Same rule as checkBounds, using the mode 1 roles of the fields.
            boolean valid = bitOffset >= 0 && (bitOffset < bytePos || (bitOffset == bytePos && endPos == 0));
            Require.checkState(valid);
        }
    }

    /**
     * Whole-byte skips require an aligned cursor.
     */
    public void skipBytes(int count) {
        Require.checkState(bitOffset == 0);
        bytePos += count;
        checkBounds();
    }

    public BitReader() { 
        mode = 0;
        bytePos = endPos = bitOffset = 0;
        data = AudioTags.EMPTY_BYTE_ARRAY;
    }

    /**
     * Starts at byte 0, bit 0, with limit as the byte limit; no bounds check runs here.
     */
    public BitReader(byte[] newData, int limit) {
        mode = 0;
        data = newData;
        endPos = limit;
    }
}
