package unnamed

// The start destination of the back stack.
data class RootDestination(val replaced: Boolean)
