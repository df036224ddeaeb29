/*
 * Holds one sessions list as a serializable value, with equality, hash and string form based on
 * that list alone. The constructor takes a bitmask of fields the decoder saw and rejects input
 * that lacks the list.
 */
package unnamed;

import kotlin.Lazy;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;

/** Serializable response holding a list of sessions. */
@Serializable
public final class OpenSessionsResponse {
    public static final OpenSessionsResponseCompanion Companion = new OpenSessionsResponseCompanion();
    public static final Lazy[] childSerializers;
    public final List sessions;

    static {
        SerializerFactories factories = new SerializerFactories((byte) 7);
        // The list's child serializer is built lazily from the SerializerFactories kind 7.
        // PUBLICATION mode lets concurrent first calls each run the factory but publishes only one
        // result.
        childSerializers = new Lazy[]{KotlinSupport.lazy(LazyThreadSafetyMode.PUBLICATION, factories)};
    }

    public OpenSessionsResponse(int seenFields, List sessions) {
        // Bit 0 of seenFields records that sessions was decoded. With seenFields 0 the
        // missing-field error is raised, while 1 or any odd value passes.
        if (1 != (seenFields & 1)) {
            KotlinSupport.throwMissingFields(seenFields, 1, OpenSessionsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenSessionsResponse)) {
            return false;
        }
        OpenSessionsResponse other = (OpenSessionsResponse) o;
        if (!Equality.areEqual(sessions, other.sessions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sessions.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.enclose("OpenSessionsResponse(sessions=", ")", sessions);
    }
}
