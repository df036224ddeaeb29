package unnamed;

import java.util.Objects;

// Navigation key of the home screen, the start of the back stack once signed in; with an item, that item's detail
// shows in place of the list (the list-detail pair of the home screen).
public final class Home implements ShelfNavKey {
    public final String itemId;

    public Home(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Home && Objects.equals(itemId, ((Home) other).itemId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(itemId);
    }

    @Override
    public String toString() {
        return "Home(itemId=" + itemId + ")";
    }
}
