/*
 * A library action that carries one int count and is compared, hashed and printed by that value
 * alone.
 */
package unnamed;

// Library editor action: set a count setting of the library.
public final class SetCountRequest implements LibraryAction {
    public final int count;

    public SetCountRequest(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another SetCountRequest with the same count, which matches hashCode, since
        // that hashes the same int.
        return this == other || other instanceof SetCountRequest && count == ((SetCountRequest) other).count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "SetCountRequest(count=" + count + ")";
    }
}
