package unnamed

// The stdlib's internal Result check, as the coroutine bodies call it on their result (raw or boxed).
fun Any?.throwOnFailure() {
    if (this is Result<*>) getOrThrow() else ResultChecks.throwOnFailure(this)
}
