package unnamed

// The buffered admin events of the library admin screen.
class EventBuffer(val channel: Any?)
