/*
 * A match event that carries a boxed index, which may be null, with equality and hash taken from
 * its value.
 */
package unnamed;

// Selects the match at index.
public final class SetIndex implements MatchEvent {
    public final Integer index;

    public SetIndex(Integer index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetIndex)) {
            return false;
        }
        SetIndex other = (SetIndex) obj;
        // The boxed values are compared with equals, so two separate Integer objects holding 5
        // count as equal, where == could say otherwise.
        return java.util.Objects.equals(this.index, other.index);
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the index, for example 38 for index 7, and 31 for null.
        return java.util.Objects.hash(index);
    }

    @Override
    public String toString() {
        return "SetIndex(" + "index=" + this.index + ")";
    }
}
