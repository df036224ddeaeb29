/*
 * Holds a series name and an optional place in it. The constructor takes a seen mask from
 * deserialization, where bit 1 marks name and bit 2 marks sequence, and equality and hashing cover
 * both fields.
 */
package unnamed;

import java.util.Objects;
import kotlinx.serialization.internal.PluginExceptionsKt;

// A series of an item's media update: its name and, optionally, the item's place in it.
public final class SeriesRef {
    public final String name;
    public final String sequence;

    public SeriesRef(String name, int seen, String sequence) {
        // The name is required: seen = 2 lacks bit 1, so the missing-field exception fires before
        // any field is set.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SeriesRefSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        // With seen = 1 any passed sequence becomes null, while seen = 3 keeps it.
        this.sequence = (seen & 2) == 0 ? null : sequence;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SeriesRef && name.equals(((SeriesRef) other).name)
                && Objects.equals(sequence, ((SeriesRef) other).sequence);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Objects.hashCode(sequence);
    }

    @Override
    public String toString() {
        return "SeriesRef(name=" + name + ", sequence=" + sequence + ")";
    }
}
