/*
 * A meta event that carries one int index, with equality, hash and text taken from it.
 */
package unnamed;

// SetRange: UI state/event holding its fields (equal by value).
public final class SetRange implements MetaEvent {
    public final int index;

    public SetRange(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetRange)) {
            return false;
        }
        SetRange o = (SetRange) other;
        // Both ints are boxed and compared with Integer.equals, which gives the same result as ==.
        return java.util.Objects.equals(index, o.index);
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the index, so index 2 gives 33.
        return java.util.Objects.hash(index);
    }

    @Override
    public String toString() {
        return "SetRange(index=" + index + ")";
    }
}
