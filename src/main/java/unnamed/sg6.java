/*
 * Serializer for a surrogate with two required elements, keys and values, read into and written
 * from ug6 objects. The keys list uses the lazily built serializer ug6.c[0], while the values list
 * uses an ArrayListSerializer around the element serializer a given to the constructor.
 * deserialize accepts the elements in any order, records which ones it saw in a bitmask and passes
 * that mask to ug6's constructor.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Lazy;

public final class sg6 implements GeneratedSerializer {

    private final SerialDescriptor descriptor;

    public final KSerializer a;

    public sg6(KSerializer kSerializer) {
        // The element count 2 matches the two addElement calls, and false marks both elements as
        // not optional.
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", this, 2);
        k.addElement("keys", false);
        k.addElement("values", false);
        this.descriptor = k;
        this.a = kSerializer;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder decodeStructure = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ug6.c;
        List list = null;
        List list2 = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = decodeStructure.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The list decoded so far is passed as the old value, so a repeated keys
                    // element reaches the serializer together with the earlier result.
                    list = (List) decodeStructure.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), list);
                    mask |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0 or 1 goes to KindDispatcher.throwUnknownField.
                    KindDispatcher.throwUnknownField(decodeElementIndex);
                    return null;
                } else {
                    list2 = (List) decodeStructure.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(this.a), list2);
                    mask |= 2;
                }
            } else {
                reading = false;
            }
        }
        decodeStructure.endStructure(descriptor);
        // Example: input holding only "values" gives mask 2 with list still null.
        return new ug6<>(mask, list, list2);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ug6 surrogate = (ug6) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeSerializableElement(descriptor, 0, (KSerializer) ug6.c[0].getValue(), surrogate.a);
        // Both elements are written unconditionally, keys first.
        beginStructure.encodeSerializableElement(descriptor, 1, new ArrayListSerializer(this.a), surrogate.b);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.a};
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Mirrors the serializers used in deserialize, with a new ArrayListSerializer built on
        // each call.
        return new KSerializer[]{(KSerializer) ug6.c[0].getValue(), new ArrayListSerializer(this.a)};
    }
}
