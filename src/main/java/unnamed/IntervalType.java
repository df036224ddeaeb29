package unnamed;

// How often a simple library schedule runs, in the order intervalLabel switches on.
public enum IntervalType {
    Custom,
    Daily,
    Every12Hours,
    Every6Hours,
    Every2Hours,
    EveryHour,
    Every30Minutes,
    Every15Minutes
}
