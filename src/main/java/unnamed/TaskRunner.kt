package unnamed

// A task that runs to its end when called.
fun interface TaskRunner {
    suspend fun run()
}
