/*
 * Match result that carries only an index. Equality, hashing and the text form all derive from
 * that one int.
 */
package unnamed;

public final class ApplyMatch implements MatchResult {

    public final int index;

    public ApplyMatch(int index) {
        this.index = index;
    }

    /**
     * Two results are equal exactly when their indexes match, so ApplyMatch(3) equals another
     * ApplyMatch(3) and differs from ApplyMatch(4).
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyMatch)) {
            return false;
        }
        ApplyMatch applyMatch = (ApplyMatch) obj;
        return this.index == applyMatch.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return ChipTypeSpecs.concat("ApplyMatch(index=", this.index, ")");
    }
}
