package unnamed;

// How often the simple schedule editor runs a podcast check; Custom picks weekdays and a time.
public enum ScheduleFrequency {
    Daily, Custom
}
