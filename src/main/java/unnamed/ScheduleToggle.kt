package unnamed

// The schedule was switched on or off.
data class ScheduleToggle(val enabled: Boolean) : ScheduleEvent
