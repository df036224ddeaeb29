/*
 * Immutable pair of two nullable objects, with value equality against any Pair.
 */
package unnamed;

import unnamed.pair.Pair;

public final class ObjectPair implements Pair {
    public final Object first;
    public final Object second;

    public ObjectPair(final Object first, final Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object getFirst() {
        return this.first;
    }

    @Override
    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(final Object other) {
        final Pair pair;
        // Accepts any Pair implementation and compares both getters through Objects2.areEqual.
        // Non-Pair objects and null give false.
        if (other instanceof Pair) {
            pair = (Pair) other;
            if (Objects2.areEqual(this.first, pair.getFirst())) {
                if (Objects2.areEqual(this.second, pair.getSecond())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null element counts as 0; for first null and second "a" the hash is 0 * 31 + 97 = 97.
        int value;
        value = 0;
        if (this.first != null) {
            value = this.first.hashCode();
        }
        value *= 31;
        if (this.second != null) {
            value += this.second.hashCode();
        }
        return value;
    }
}
