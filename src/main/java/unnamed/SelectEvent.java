/*
 * Event wrapping the ItemRequest of the chosen lookup item. Two events are equal, and hash alike,
 * when their requests are equal by ItemRequest's equals.
 */
package unnamed;

// An item found by the lookup was chosen.
public final class SelectEvent {
    public final ItemRequest request;

    public SelectEvent(ItemRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectEvent)) {
            return false;
        }
        SelectEvent other = (SelectEvent) obj;
        // The comparison is null-safe, so two events without a request are equal.
        return java.util.Objects.equals(this.request, other.request);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(request);
    }

    @Override
    public String toString() {
        return "SelectEvent(" + "request=" + this.request + ")";
    }
}
