package unnamed

// The schedule is loading.
object ScheduleLoading : BackupState
