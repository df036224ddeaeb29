package unnamed

// A value that stops the refresh of the action handler.
open class hb5
