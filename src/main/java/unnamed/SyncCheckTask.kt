/*
 * Calls syncTo when the service's current id differs from expectedId; in GUARDED mode, a closed
 * guard skips both the id check and the sync.
 */
package unnamed

class SyncCheckTask(
    private val service: SyncService,
    private val expectedId: Int,
    private val mode: SyncCheckMode
) {
    suspend fun run() {
        val shouldSync = when (mode) {
            SyncCheckMode.GUARDED ->
                !service.guard.isClosed &&
                        service.currentId() != expectedId

            SyncCheckMode.DIRECT ->
                service.currentId() != expectedId
        }

        if (shouldSync) {
            service.syncTo(expectedId)
        }
    }
}
