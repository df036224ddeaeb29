/*
 * Looks up the first catalog entry whose name matches the query string and, if one exists, sends
 * the callback a SelectEvent for it. Kind 0 builds the ItemRequest with byte 1 and every other
 * kind with byte 0; no match sends nothing.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;

public final class ItemLookupHandler implements Action {
    public final byte kind;
    public final ItemCatalog items;
    public final Action callback;

    public ItemLookupHandler(ItemCatalog items, Action callback, byte kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        Item item = null;
        // The argument must be a String; any other type throws ClassCastException.
        String q = (String) value;
        switch (this.kind) {
            case 0: {
                // Iteration stops at the first match, so when names repeat only the earliest entry
                // is used.
                Iterator iterator = this.items.entries.iterator();
                while (iterator.hasNext()) {
                    Item item2 = (Item) iterator.next();
                    if (Objects2.matches(item2.name, q)) {
                        item = item2;
                        break;
                    }
                }
                Item item3 = item;
                if (item3 != null) {
                    callback.invoke(new SelectEvent(new ItemRequest(item3, (byte) 1)));
                }
                return Unit.INSTANCE;
            }
            default: {
                Iterator iterator = this.items.entries.iterator();
                while (iterator.hasNext()) {
                    Item item2 = (Item) iterator.next();
                    if (Objects2.matches(item2.name, q)) {
                        item = item2;
                        break;
                    }
                }
                Item item3 = item;
                if (item3 != null) {
                    callback.invoke(new SelectEvent(new ItemRequest(item3, (byte) 0)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
