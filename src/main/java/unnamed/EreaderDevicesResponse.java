/*
 * Holds a response's e-reader device list as raw JsonObject values. Responses are equated, hashed
 * and printed by that list alone, and the companion hands out EreaderDevicesResponseSerializer.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

// Answer of the e-reader device endpoints: the devices as the server sends them.
@Serializable
public final class EreaderDevicesResponse {
    public static final Companion Companion = new Companion();
    /**
     * One list-of-JsonObject serializer, built on first use; PUBLICATION mode lets racing threads
     * each build it but keeps only one.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> BuiltinSerializersKt.ListSerializer(JsonObject.Companion.serializer()))};
    public final List ereaderDevices;

    public EreaderDevicesResponse(int seen, List ereaderDevices) {
        // Bit 0 of seen is clear when the field was absent from the input, so the list becomes
        // empty rather than null.
        this.ereaderDevices = (seen & 1) == 0 ? EmptyList.INSTANCE : ereaderDevices;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EreaderDevicesResponse && ereaderDevices.equals(((EreaderDevicesResponse) other).ereaderDevices);
    }

    @Override
    public int hashCode() {
        return ereaderDevices.hashCode();
    }

    @Override
    public String toString() {
        return "EreaderDevicesResponse(ereaderDevices=" + ereaderDevices + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return EreaderDevicesResponseSerializer.INSTANCE;
        }
    }
}
