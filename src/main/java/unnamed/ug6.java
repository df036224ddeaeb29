/*
 * Holds the two lists of a decoded key–value structure, the keys in a and the values in b. c
 * supplies the key list's serializer lazily as a list of Int. Its second slot is null because the
 * values' serializer depends on T.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

// The serialized form of a SparseArray (see sg6): its keys and its values, as two lists.
public final class ug6<T> {
    public static final Lazy[] c = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ArrayListSerializer(IntSerializer.INSTANCE)), null};
    public final List a;
    public final List b;

    public ug6(int seen, List keys, List values) {
        // Bit 0 marks keys as read and bit 1 marks values. For example, seen 1 (values missing)
        // fails with a missing-field error that names sg6's descriptor.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, new sg6(IntSerializer.INSTANCE).getDescriptor());
        }
        this.a = keys;
        this.b = values;
    }
}
