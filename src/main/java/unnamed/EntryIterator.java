/*
 * Walks an IndexedMap by position and acts as its own Map.Entry. Each next() advances index and
 * returns this same object, so getKey, getValue, setValue, equals and hashCode read the map at the
 * current position rather than a copy. The valid flag is set by next() and cleared by remove().
 * Whenever it is clear, the entry methods go to IllegalState.raise and remove() goes to
 * Errors.illegalState(), so they only make sense right after a next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Map.Entry
{
    public final IndexedMap map;
    /**
     * Current position; starts at -1 so the first next() lands on position 0, and remove() steps
     * it back by one.
     */
    public int index;
    /**
     * Set by next() and cleared only by remove(); gates every entry method and remove() itself.
     */
    public boolean valid;
    /**
     * Highest position next() may reach; it is fixed from the map size at construction and lowered
     * only by remove(), so entries added to the map later are not visited.
     */
    public int lastIndex;

    public EntryIterator(IndexedMap map) {
        this.map = map;
        // For an empty map this is -1, so hasNext() is false at once; for size 3 it is 2 and
        // next() yields positions 0, 1, 2.
        this.lastIndex = map.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (valid) {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                int index = this.index;
                SimpleIndexedMap map = this.map;
                // Equal only to a Map.Entry whose key and value both match the map's key and value
                // at the current position.
                if (Objects2.equal(key, map.keyAt(index)) && Objects2.equal(entry.getValue(), map.valueAt(this.index))) {
                    return true;
                }
            }
            return false;
        } else {
            // The false return is reached only if IllegalState.raise returns instead of throwing.
            IllegalState.raise("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final Object getKey() {
        if (valid) {
            return this.map.keyAt(this.index);
        } else  {
            IllegalState.raise("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final Object getValue() {
        if (valid) {
            return this.map.valueAt(this.index);
        } else  {
            IllegalState.raise("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Compares against lastIndex, not the live map size, so the number of steps is set when
        // iteration starts, apart from removes.
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (valid) {
            int n = this.index;
            SimpleIndexedMap h = this.map;
            Object key = h.keyAt(n);
            Object value = h.valueAt(this.index);
            // Key hash XOR value hash, with null counted as 0, as Map.Entry.hashCode specifies, so
            // this matches any other entry with the same key and value.
            n = (key == null ? 0 : key.hashCode());
        {
            int n2;
            if (value != null) {
                n2 = value.hashCode();
            } else
    {
                n2 = 0;
            }
            return n ^ n2;
        }
        } else  {
            IllegalState.raise("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final Object next() {
	if (hasNext()) {
                this.index = this.index + 1;
                valid = true;
                // Returns the iterator itself, so an entry kept across a later next() reports the
                // new position, not the one it was taken at.
                return this;
        } else {
	   // The null below is returned only if Errors.noSuchElement() does not throw.
	   Errors.noSuchElement();
	}
        return null;
    }

    @Override
    public final void remove() {
	if (valid) {
	    this.map.removeAt(this.index);
	    // Stepping both back by one makes the following next() read the same numeric position
	    // again, and the walk still stops one step earlier than before.
	    this.index = this.index - 1;
	    this.lastIndex = this.lastIndex - 1;
	    // A second remove(), or any entry access before the next next(), now fails.
	    valid = false;
	} else {
	    Errors.illegalState();
	}
    }

    @Override
    public final Object setValue(Object o) {
        if (valid) {
            return this.map.setValueAt(this.index, o);
        } else {
            IllegalState.raise("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString() {
        // Goes through the guarded accessors, so it also fails when there is no current element.
        return getKey() + "=" + getValue();
    }
}
