package unnamed

import kotlin.time.Duration

// The playing item's progress sync: to the local session table when local only, else to the server.
class SessionSyncer(
    @JvmField val item: PlaybackItem,
    @JvmField val localOnly: Boolean,
    @JvmField val localStore: LocalSessionStore?,
    @JvmField val remoteSync: RemoteSessionSync?,
    @JvmField val positionSource: Any?,
) {
    @JvmField var syncing = false

    // Listening time not yet written or sent.
    var listened: Duration = Duration.ZERO
}
