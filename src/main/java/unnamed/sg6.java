package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Serializer for the keys/values surrogate, a two-element structure whose element serializer is a.
 */
public final class sg6 implements oh2 {

    private final SerialDescriptor descriptor;

    public final KSerializer a;

    public sg6(KSerializer kSerializer) {
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", this, 2);
        k.l("keys", false);
        k.l("values", false);
        this.descriptor = k;
        this.a = kSerializer;
    }

    @Override
    public final Object b(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder decodeStructure = decoder.d(descriptor);
        i43[] childSerializers = ug6.c;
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
                    list = (List) decodeStructure.x(descriptor, 0, (KSerializer) childSerializers[0].getValue(), list);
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
    public final void d(Encoder encoder, Object value) {
        ug6 surrogate = (ug6) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.d(descriptor);
        // Writes keys then values by index, using the same serializers decode uses.
        beginStructure.t(descriptor, 0, (KSerializer) ug6.c[0].getValue(), surrogate.a);
        beginStructure.t(descriptor, 1, new jo(this.a, (byte) 0), surrogate.b);
        beginStructure.b(descriptor);
    }

    @Override
    public final SerialDescriptor e() {
        return this.descriptor;
    }

    @Override
    public final KSerializer[] c() {
        return new KSerializer[]{this.a};
    }

    @Override
    public final KSerializer[] a() {
        return new KSerializer[]{(KSerializer) ug6.c[0].getValue(), new jo(this.a, (byte) 0)};
    }
}
