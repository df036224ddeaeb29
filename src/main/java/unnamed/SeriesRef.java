package unnamed;

import java.util.Objects;

/** A series an item belongs to: its name and, when known, the item's sequence in it. */
public final class SeriesRef {
    public final String name;
    public final String sequence;

    // Bit 0 of seen marks name (required), bit 1 sequence (default null).
    public SeriesRef(String name, int seen, String sequence) {
        if ((seen & 1) == 0) {
            Plugins.throwMissingFieldException(seen, 1, SeriesRefSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.sequence = (seen & 2) == 0 ? null : sequence;
    }

    public SeriesRef(String name, String sequence) {
        this.name = name;
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SeriesRef && Objects.equals(name, ((SeriesRef) other).name)
                && Objects.equals(sequence, ((SeriesRef) other).sequence);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, sequence);
    }
}
