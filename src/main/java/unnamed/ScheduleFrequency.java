package unnamed;

// How often the simple schedule editor runs a podcast check: Custom (chosen weekdays at a time), Daily (at a time),
// or one of the fixed intervals; in the order of the editor's labels and previews.
public enum ScheduleFrequency implements IntervalOption {
    Custom, Daily, Every12Hours, Every6Hours, Every2Hours, EveryHour, Every30Minutes, Every15Minutes
}
