/*
 * Set view over a multimap's key-to-collection map. Queries read the map or its keySet directly.
 * Removals go through the map and subtract the removed collection's size from the owner's
 * totalSize, so the owner's count follows every key removed here.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends BaseSet {
    public final MapBasedMultimap owner;
    public final Map map;

    public KeySetView(MapBasedMultimap owner, Map map) {
       super();
       this.owner = owner;
       // getClass() throws NullPointerException for a null map before the field is stored.
       map.getClass();
       this.map = map;
    }

    @Override
    public final void clear() {
       // Clears one key at a time through this view's own iterator rather than calling
       // map.clear(), so each removal goes through KeyIterator.
       Iterator iterator = this.iterator();

       while(iterator.hasNext()) {
          iterator.next();
          iterator.remove();
       }

    }

    @Override
    public final boolean contains(Object object) {
       return this.map.containsKey(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
       return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
       // Equality and hashing follow the map's keySet, so this view equals any set with the same
       // keys.
       return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
       return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
       return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
       // Walks entries rather than keys, so KeyIterator can reach each key's collection.
       Iterator iterator = this.map.entrySet().iterator();
       return new KeyIterator(this, iterator);
    }

    // Removes the key's whole collection and reduces the owner's total size by its count.
    @Override
    public final boolean remove(Object object) {
       Collection collection = (Collection)this.map.remove(object);
       int i = 0;
       if (collection != null) {
          i = collection.size();
          collection.clear();
          this.owner.totalSize -= i;
       }

       // Returns false for an absent key and for a key mapped to an empty collection. A key
       // holding 3 values lowers totalSize by 3 and returns true.
       return i > 0;
    }

    @Override
    public final int size() {
       return this.map.size();
    }
 }
