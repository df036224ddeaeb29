package unnamed

// Tabs of the schedule editor.
enum class ScheduleTab { Schedule }
