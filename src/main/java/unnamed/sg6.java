package unnamed;

import java.util.List;
import kotlin.Lazy;

/**
 * Serializer for the keys/values surrogate, a two-element structure whose element serializer is a.
 */
public final class sg6 implements oh2 {

    private final dz5 descriptor;

    public final p13 a;

    public sg6(p13 kSerializer) {
        k35 k = new k35("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", this, 2);
        k.l("keys", false);
        k.l("values", false);
        this.descriptor = k;
        this.a = kSerializer;
    }

    @Override
    public final Object b(m91 decoder) {
        dz5 descriptor = this.descriptor;
        eq0 decodeStructure = decoder.d(descriptor);
        Lazy[] childSerializers = ug6.c;
        List list = null;
        List list2 = null;
        // Bit 1 marks keys as read and bit 2 marks values. ug6 receives the mask, so it can tell
        // which lists arrived.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // Elements can come in any order. -1 ends the loop.
            int decodeElementIndex = decodeStructure.m(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    list = (List) decodeStructure.x(descriptor, 0, (p13) childSerializers[0].getValue(), list);
                    mask |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than -1, 0 or 1 goes to p54.c, and the method then returns
                    // null.
                    p54.c(decodeElementIndex);
                    return null;
                } else {
                    list2 = (List) decodeStructure.x(descriptor, 1, new jo(this.a, (byte) 0), list2);
                    mask |= 2;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed only after all elements are read.
        decodeStructure.b(descriptor);
        return new ug6<>(mask, list, list2);
    }

    @Override
    public final void d(sz1 encoder, Object value) {
        ug6 surrogate = (ug6) value;
        dz5 descriptor = this.descriptor;
        fq0 beginStructure = encoder.d(descriptor);
        // Writes keys then values by index, using the same serializers decode uses.
        beginStructure.t(descriptor, 0, (p13) ug6.c[0].getValue(), surrogate.a);
        beginStructure.t(descriptor, 1, new jo(this.a, (byte) 0), surrogate.b);
        beginStructure.b(descriptor);
    }

    @Override
    public final dz5 e() {
        return this.descriptor;
    }

    @Override
    public final p13[] c() {
        return new p13[]{this.a};
    }

    @Override
    public final p13[] a() {
        return new p13[]{(p13) ug6.c[0].getValue(), new jo(this.a, (byte) 0)};
    }
}
