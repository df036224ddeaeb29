package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// The signed-in user as saveSession stores it (EncodedUserWriter), read off the settings store: SessionStore.user, and
// the session's current user that the book detail's state follows (its edit permission), null while none is stored.
class ProgressFlow(private val data: Flow<Preferences>) : Flow<SessionUser?> {
    override suspend fun collect(collector: FlowCollector<SessionUser?>) =
        data.map { prefs -> prefs[SessionStore.USER]?.let { JsonCodec.decode(SessionUser.serializer(), it) } }.collect(collector)
}
