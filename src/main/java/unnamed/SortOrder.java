/*
 * Base comparator whose descending() returns a ReversedOrder wrapping this comparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortOrder implements Comparator {
    public SortOrder() {}

    public SortOrder descending() {
        return new ReversedOrder(this);
    }

    public SortOrder(int i) {}
}
