/*
 * A serializable holder of one list with value equality on it; Companion returns the serializer,
 * and childSerializers lazily builds the list-of-Library serializer.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Answer of GET /api/libraries: the libraries the user may see.
@Serializable
public final class LibrariesResponse {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first reads each build a serializer, but all see the first
     * one stored.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> BuiltinSerializersKt.ListSerializer(SerializersKt.serializer(Library.class)))};
    public final List libraries;

    public LibrariesResponse(int seen, List libraries) {
        // Bit 0 of seen marks the field present; when clear the list defaults to empty, so seen 0
        // gives an empty list whatever libraries holds.
        this.libraries = (seen & 1) == 0 ? EmptyList.INSTANCE : libraries;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LibrariesResponse && libraries.equals(((LibrariesResponse) other).libraries);
    }

    @Override
    public int hashCode() {
        return libraries.hashCode();
    }

    @Override
    public String toString() {
        return "LibrariesResponse(libraries=" + libraries + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return LibrariesResponseSerializer.INSTANCE;
        }
    }
}
