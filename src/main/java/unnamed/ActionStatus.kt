package unnamed

// Status of a running action: its kind and, when scanning, what it scans for.
open class ActionStatus(val action: ActionState, val type: SearchType?)
