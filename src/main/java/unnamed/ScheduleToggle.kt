package unnamed

// The (auto-backup) schedule was switched on or off.
data class ScheduleToggle(val enabled: Boolean) : ScheduleEvent, BackupAction
