/*
 * Holds a book's track downloads as a value: equality and hash depend only on the items list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// A book's tracks' downloads on its detail (none by default).
public final class Downloads {
    public final List<DownloadItem> items;

    public Downloads(List<DownloadItem> items) {
        this.items = items;
    }

    /**
     * List.of() is an immutable empty list, so this instance's list can't be added to.
     */
    public Downloads() {
        this(List.of());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Downloads && Objects.equals(items, ((Downloads) other).items);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(items);
    }

    @Override
    public String toString() {
        return "Downloads(items=" + items + ")";
    }
}
