package unnamed;

/** A named catalog entry that can be picked; unavailable entries are shown but not selectable. */
public class Item extends ItemBase {
    public final String name;
    private final boolean available;

    public Item(String name, boolean available) {
        this.name = name;
        this.available = available;
    }

    public final boolean isAvailable() {
        return this.available;
    }
}
