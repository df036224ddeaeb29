package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An 8-bit, unsigned integer.
 *
 * <p>The internal representation stores the value in a {@code byte}. Values greater than {@link
 * Byte#MAX_VALUE} overflow into negative values. This class handles conversion so the value behaves
 * as if it were unsigned.
 */
public final class UnsignedByte implements Comparable {

    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        byte otherValue = ((UnsignedByte) other).value;
        // The 0xff mask orders bytes as 0 to 255. For example, (byte) 0x80 compares as 128, above
        // 127.
        return Intrinsics.compare(this.value & 0xff, otherValue & 0xff);
    }

    @Override
    public int hashCode() {
        // Hashing the raw byte matches equals, which also compares the raw bytes.
        return Byte.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints 0 to 255, so byte -1 prints as "255".
        return String.valueOf(this.value & 0xff);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UnsignedByte) {
            UnsignedByte unsignedByte = (UnsignedByte) obj;
            if (this.value == unsignedByte.value) {
                return true;
            }
            return false;
        }
        return false;
    }
}
