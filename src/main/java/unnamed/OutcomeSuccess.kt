package unnamed

// A request that succeeded.
open class OutcomeSuccess
