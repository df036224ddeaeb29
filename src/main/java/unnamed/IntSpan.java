package unnamed;

// An int range from first to last (inclusive) by a step.
public final class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean includes(int value) {
        return value >= first && value <= last && (value - first) % step == 0;
    }
}
