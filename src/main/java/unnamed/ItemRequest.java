package unnamed;

/** A request for a picked catalog entry; mode 1 or 0 tells the two kinds of lookup apart. */
public final class ItemRequest {
    public final Item item;
    public final byte mode;

    public ItemRequest(Item item, byte mode) {
        this.item = item;
        this.mode = mode;
    }
}
