/*
 * Pairs a key with its EntryState as an immutable value. equals, hashCode and toString all read
 * both fields, so entries with equal key and state are interchangeable.
 */
package unnamed;

// PendingEntry: UI state/event holding its fields (equal by value).
public final class PendingEntry {
    public final Object key;
    public final EntryState state;

    public PendingEntry(Object key, EntryState state) {
        this.key = key;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingEntry)) {
            return false;
        }
        PendingEntry o = (PendingEntry) other;
        // Objects.equals lets key or state be null, as long as it is null on both sides.
        return java.util.Objects.equals(key, o.key) && java.util.Objects.equals(state, o.state);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, state);
    }

    @Override
    public String toString() {
        return "PendingEntry(key=" + key + ", state=" + state + ")";
    }
}
