package unnamed

// A drag that was cancelled.
open class DragCancelEvent
