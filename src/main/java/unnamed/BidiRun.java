/*
 * Immutable record of a text range from start to end and whether it runs right to left, with value
 * equality over all three fields, so runs with equal bounds but opposite directions are unequal.
 */
package unnamed;

/** A run of text from start to end with its direction. */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        BidiRun that = (BidiRun) other;
        if (start != that.start) return false;
        if (end != that.end) return false;
        return isRtl == that.isRtl;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(start) * 31;
        result = DataClassSupport.hashStep(end, result, 31);
        // Boolean.hashCode adds 1231 for right-to-left and 1237 otherwise to the combined start
        // and end hash.
        return Boolean.hashCode(isRtl) + result;
    }

    @Override
    public String toString() {
        return DataClassSupport.finishToString(
                DataClassSupport.startToString("BidiRun(start=", start, ", end=", end, ", isRtl="), isRtl, ")");
    }
}
