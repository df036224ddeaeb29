/*
 * An immutable value of four position ints and a flag, filled by one of two constructors. The
 * four-int constructor leaves flag false, and the restore constructor sets step and end to zero.
 * Equality and hash cover all five fields, so a restored (0, 3, false) equals new RangeState(0, 3,
 * 0, 0).
 */
package unnamed;

// A range of positions: start, count, the current step and the end; or a restored (start, count, flag).
public final class RangeState {
    public final int start;
    public final int count;
    public final int step;
    public final int end;
    public final boolean flag;

    public RangeState(int start, int count, int step, int end) {
        this.start = start;
        this.count = count;
        this.step = step;
        this.end = end;
        this.flag = false;
    }

    public RangeState(int start, int count, boolean flag) {
        this.start = start;
        this.count = count;
        this.step = 0;
        this.end = 0;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeState)) {
            return false;
        }
        RangeState o = (RangeState) obj;
        return start == o.start && count == o.count && step == o.step && end == o.end && flag == o.flag;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, count, step, end, flag);
    }
}
