package unnamed

// The last operation of the screen succeeded with a value.
data class OperationSucceeded(val value: Any?)
