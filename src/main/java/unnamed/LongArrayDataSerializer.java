/*
 * Serializes LongArrayData, a wrapper around a long[], as a sequence of inline long elements. The
 * shared INSTANCE uses LongSerializer as its element serializer. Decoding fills a
 * LongArrayDataBuilder one element at a time, and encoding writes the first n values of the array.
 * toBuilder seeds a builder from an existing value, and empty supplies the zero-length value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;

public final class LongArrayDataSerializer extends ArrayLikeSerializer {
    public static final LongArrayDataSerializer INSTANCE;
    
    @Override
    public final int sizeOf(final Object o) {
        return ((LongArrayData)o).values.length;
    }
    
    @Override
    public final void readElement(final CompositeDecoder compositeDecoder, final int n, final Object o) {
        final LongArrayDataBuilder longArrayBuilder = (LongArrayDataBuilder)o;
        longArrayBuilder.getClass();
        final long decodeLong = compositeDecoder.decodeInlineElement(this.elementDescriptor, n).decodeLong();
        ArrayBuilders.ensureInitialized(longArrayBuilder);
        final long[] values = longArrayBuilder.values;
        final int size = longArrayBuilder.size;
        // The value lands at the builder's current size, not at index n: with size 3 it goes into
        // values[3] and size becomes 4.
        longArrayBuilder.size = size + 1;
        values[size] = decodeLong;
    }
    
    @Override
    public final Object toBuilder(final Object o) {
        final long[] values = ((LongArrayData)o).values;
        final LongArrayDataBuilder longArrayBuilder = new LongArrayDataBuilder();
        longArrayBuilder.values = values;
        longArrayBuilder.size = values.length;
        // The builder starts with size equal to the array length, so later reads append after the
        // existing values.
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }
    
    @Override
    public final Object empty() {
        final long[] values = new long[0];
        return new LongArrayData(values);
    }
    
    @Override
    public final void writeContent(final CompositeEncoder compositeEncoder, final Object o, final int n) {
        final long[] values = ((LongArrayData)o).values;
        compositeEncoder.getClass();
        for (int i = 0; i < n; ++i) {
            compositeEncoder.encodeInlineElement(this.elementDescriptor, i).encodeLong(values[i]);
        }
    }
    
    public LongArrayDataSerializer(final KSerializer fieldSerializer) {
        super(fieldSerializer);
    }
    
    static {
        INSTANCE = new LongArrayDataSerializer(LongSerializer.INSTANCE);
    }
}
