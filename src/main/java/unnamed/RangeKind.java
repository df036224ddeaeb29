package unnamed;

// The kind of TimeRangeViewModel's state; TimeRange is the only constant any caller names.
public enum RangeKind {
    TimeRange
}
