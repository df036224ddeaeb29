package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs for the socket manager's lifetime: when the server address changes while a socket exists,
 * the socket is closed and opened again at the new address.
 */
class SocketManagerCoroutine(@JvmField val manager: SocketManager, @JvmField val completion: Any?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addresses = StoredSession.serverUrls(manager.prefs) ?: return
        var previous: Any? = null
        var first = true
        addresses.collect { address ->
            if (!first && address != previous && synchronized(manager.lock) { manager.socket != null }) {
                manager.disconnectSocket()
                manager.connectSocket()
            }
            first = false
            previous = address
        }
    }
}
