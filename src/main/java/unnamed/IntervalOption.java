package unnamed;

// An interval preset of the podcast schedule editor, as its label reads it (intervalLabel): its place among the
// presets, custom first. ScheduleFrequency, the simple draft's interval, is one.
public interface IntervalOption {
    int ordinal();
}
