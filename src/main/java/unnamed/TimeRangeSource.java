package unnamed;

// TimeRangeViewModel's state: a number and its RangeKind (the initial one is (2, TimeRange)).
public final class TimeRangeSource {
    public final int value;
    public final RangeKind kind;

    public TimeRangeSource(int value, RangeKind kind) {
        this.value = value;
        this.kind = kind;
    }
}
