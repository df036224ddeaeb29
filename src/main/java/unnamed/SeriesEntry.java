/*
 * Value holding a series name and sequence. Both are required at construction, and equality, hash
 * and string form are derived from those two fields.
 */
package unnamed;

public final class SeriesEntry {
    public final String name;
    public final String sequence;

    @Override
    public final boolean equals(final Object other) {
        var isEqual = false;
        if (this == other) {
            isEqual = true;
        } else if (!(other instanceof SeriesEntry)) {
            isEqual = false;
        } else {
            final var opponent = (SeriesEntry) other;
            var isSame = false;
            if (Objects2.equalValues(name, opponent.name)) {
                isSame = true;
            }

            if (!isSame) {
                isEqual = false;
            } else if (!Objects2.equalValues(sequence, opponent.sequence)) {
                isEqual = false;
            } else {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the name hash plus the sequence hash. For name "a" (97)
        // and sequence "b" (98) that is 97*31+98 = 3105.
        var superValue = name.hashCode();
        var fullValue = superValue * 31;
        superValue = sequence.hashCode();
        return superValue + fullValue;
    }

    @Override
    public final String toString() {
        return HashUtil.concat("SeriesEntry(name=", name, ", sequence=", sequence, ")");
    }

    public SeriesEntry(final String name, final String sequence) {
        super();
        // The getClass calls make a null name or sequence fail at construction, so hashCode can
        // dereference both fields directly.
        name.getClass();
        sequence.getClass();
        this.name = name;
        this.sequence = sequence;
    }
}
