package unnamed;

import java.util.List;

/** The entries (Item) that can be looked up by name. */
public final class ItemCatalog {
    public final List entries;

    public ItemCatalog(List entries) {
        this.entries = entries;
    }
}
