/*
 * A growable byte buffer in which size counts the bytes in use, while buffer may be longer.
 * toByteArray hands out a copy trimmed to size, wrapped in a ByteArrayWrapper.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayOutput extends PrimitiveBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final Object toByteArray() {
        byte[] utf8 = Arrays.copyOf(buffer, size);
        return new ByteArrayWrapper(utf8);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] utf8 = this.buffer;
        // Grows to the larger of the requested capacity and twice the current length. A buffer of
        // 8 asked for 10 becomes 16; asked for 20, it becomes 20.
        if (utf8.length < capacity) {
            int size = capacity;
            int size2 = utf8.length * 2;
            if (size < size2) {
                size = size2;
            }
            this.buffer = Arrays.copyOf(this.buffer, size);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }
}
