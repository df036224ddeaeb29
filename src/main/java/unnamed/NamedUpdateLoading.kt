package unnamed

// The named update is loading.
object NamedUpdateLoading
