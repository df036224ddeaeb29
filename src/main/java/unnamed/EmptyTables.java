/*
 * Holds one shared MutableScatterSet created with initial capacity 0.
 */
package unnamed;

public abstract class EmptyTables {
    public static final androidx.collection.MutableScatterSet EMPTY_TABLE = new androidx.collection.MutableScatterSet(0);
}
