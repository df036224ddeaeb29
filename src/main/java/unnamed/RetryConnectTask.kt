/*
 * When enabled, retries the client inside a child coroutine scope; otherwise connects to url,
 * doing nothing if it is null or blank.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class RetryConnectTask(
    private val isEnabled: Boolean,
    private val client: AppCore,
    private val url: String?,
) {
    suspend fun run() {
        if (isEnabled) {
            coroutineScope {
                client.retry()
            }
        } else {
            val server = url
            if (server.isNullOrBlank()) return

            client.connect(server)
        }
    }
}
