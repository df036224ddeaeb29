package unnamed

// Kind of a running action.
enum class ActionState { DOWNLOADING, UPDATING, SEARCHING, SCANNING }
