package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads one value for the socket from the app's settings: kind 0 the user token, kind 1 the server address. */
class PrefsValueLoader(@JvmField val prefs: Any?, @JvmField val completion: Any?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        0 -> StoredSession.token(prefs)
        else -> StoredSession.serverUrl(prefs)
    }
}
