package unnamed

// Detail action finished: how many items it changed and whether it completed.
data class DetailActionDone(val count: Int, val complete: Boolean)
