package unnamed

// Loading state of the action screen.
object ActionLoading
