/*
 * Two ints held as a value pair, with value equality and a readable toString.
 */
package unnamed;

// EventPair: UI state/event holding its fields (equal by value).
public final class EventPair {
    public final int first;
    public final int second;

    public EventPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventPair)) {
            return false;
        }
        EventPair o = (EventPair) other;
        // Objects.equals boxes the ints, and equal ints still compare equal.
        return java.util.Objects.equals(first, o.first) && java.util.Objects.equals(second, o.second);
    }

    @Override
    public int hashCode() {
        // Order matters: EventPair(1, 2) hashes to 994 and EventPair(2, 1) hashes to 1024.
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "EventPair(first=" + first + ", second=" + second + ")";
    }
}
