package unnamed

// An event of the schedule screen.
interface ScheduleEvent
