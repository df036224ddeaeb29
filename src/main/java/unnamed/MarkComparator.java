/*
 * Sorts objects by their PositionMark position, in ascending order.
 */
package unnamed;

import java.util.Comparator;

// Orders marks (kind 28: PositionMark) by their position.
public final class MarkComparator implements Comparator<Object> {
    public final byte kind;

    public MarkComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Double.compare puts NaN after every other value and -0.0 before 0.0. An argument that
        // isn't a PositionMark throws ClassCastException.
        return Double.compare(((PositionMark) a).position, ((PositionMark) b).position);
    }
}
