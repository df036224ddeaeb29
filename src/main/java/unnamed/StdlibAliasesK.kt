package unnamed

// The stdlib's internal Result check, as the coroutine bodies call it on their result.
fun Any?.throwOnFailure() = ResultChecks.throwOnFailure(this)
