package unnamed

// A request that the server answered with an error message.
open class OutcomeError(val message: String?)
