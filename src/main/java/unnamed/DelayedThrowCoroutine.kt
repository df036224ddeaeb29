/*
 * Suspending function that always throws NullPointerException immediately.
 */
package unnamed

suspend fun delayedThrow() {
    throw NullPointerException()
}
