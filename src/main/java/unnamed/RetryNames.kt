package unnamed

// Retries loading the names list.
object RetryNames : NamesEvent
