/*
 * Carries the picked list element as an event value. Two events are equal, hash alike and print
 * alike when their items do.
 */
package unnamed;

// An element of the list was picked.
public final class ElementEvent {
    public final ItemRef item;

    public ElementEvent(ItemRef item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementEvent)) {
            return false;
        }
        ElementEvent other = (ElementEvent) obj;
        // Relies on the item's own equals, so a null item equals only another null item.
        return java.util.Objects.equals(this.item, other.item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(item);
    }

    @Override
    public String toString() {
        return "ElementEvent(" + "item=" + this.item + ")";
    }
}
