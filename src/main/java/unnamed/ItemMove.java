package unnamed;

/** Where a dragged list item ended: its index and key. */
public final class ItemMove {
    public final int index;
    public final Object key;

    public ItemMove(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
