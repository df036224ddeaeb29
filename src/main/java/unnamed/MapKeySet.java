/*
 * Provides a live Set view over the keys of an array-backed map. Lookups, removals and clear act
 * directly on the map, so changes show through in both directions. Additions are refused, since a
 * key cannot be added without a value. Iteration goes through KeyIterator. Equality and hashing
 * follow the java.util.Set contract, so the view equals any Set holding the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final MapBase map;

    public MapKeySet(MapBase mapBase) {
        this.map = mapBase;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        // A bare key has no value to store with it, so adding through the key view is not
        // supported.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        MapBase mapBase = this.map;
        // Equal when the other set has the same size and every element of it is a key; with equal
        // sizes, that means the same key set.
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (mapBase.size == set.size()) {
                        if (mapBase.containsAll(set)) {
                            return true;
                        }
                    }
                } catch (NullPointerException ignored) {
                } catch (ClassCastException ignored) {
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        int hash = 0;
        ArrayMap arrayMap = this.map;
        int index = arrayMap.size - 1;
        // Sums key hash codes with null counting as 0, the Set hashCode rule. For keys "a" and
        // null, the result is "a".hashCode().
        while (index >= 0) {
            Object key = arrayMap.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
            index--;
        }
        return hash;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new KeyIterator(this.map, (byte) 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        // A negative index means the key is absent, so false is returned without touching the map.
        int index = arrayMap.indexOf(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size;
        int index = size - 1;
        // Walks from the last index down, so removeAt never shifts entries that are still to be
        // visited.
        while (index >= 0) {
            if (!collection.contains(arrayMap.keyAt(index))) {
                arrayMap.removeAt(index);
            }
            index--;
        }
        // Change is detected from the size before and after; 5 keys with 2 removed gives true.
        return size != arrayMap.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] array) {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size;
        // A too-small array is replaced by a new array of the same component type, sized exactly
        // to the map.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = arrayMap.keyAt(index);
        }
        // Following the Collection.toArray contract, the slot after the last key is nulled when
        // the array is larger.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size;
        Object[] array = new Object[size];
        for (int index = 0; index < size; index++) {
            array[index] = arrayMap.keyAt(index);
        }
        return array;
    }
}
