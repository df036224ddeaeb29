package unnamed

import android.net.NetworkCapabilities
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

// The playback tracker: counts listening time once a second while playing (CacheExpiryJob) and syncs it.
class CacheStore(
    @JvmField val scope: CoroutineScope,
    @JvmField val playerProvider: PlayerProvider,
    @JvmField val settings: Settings,
) {
    // The player settings flow; a true value asks for the long (60 s) sync interval.
    class Settings(@JvmField val values: Flow<Any?>)

    @JvmField var state: PlayerUiState? = null
    @JvmField var interval: Long = 0L
    @JvmField var longTimeout = false
    @JvmField var tickJob: Job? = null
    @JvmField var remote = false
    // A local session's sync (SessionService's local session); null for a server one.
    @JvmField var local: SessionSyncer? = null

    // The session syncers (the PlaybackSessionSyncer of the local session rows, the server progress syncer) and
    // the context part the component hands in.
    @JvmField var sessionSyncer: Any? = null
    @JvmField var progressSyncer: ProgressSyncer? = null
    @JvmField var syncSource: CompositeValue? = null

    // As the component builds it (SwitchingProvider2 id 33): its own app scope over the player holder. The
    // component hands in no settings flow, so the short (15 s) sync interval applies.
    constructor(
        playerHolder: PlayerHolder,
        sessionSyncer: Any?,
        progressSyncer: ProgressSyncer,
        syncSource: CompositeValue,
    ) : this(AppScopes.create(), playerHolder, Settings(emptyFlow())) {
        this.sessionSyncer = sessionSyncer
        this.progressSyncer = progressSyncer
        this.syncSource = syncSource
        (sessionSyncer as? PlaybackSessionSyncer)?.let { uploadWhenOnline(it, syncSource) }
    }

    // The sessions played offline go up when the network comes back: while the default network (the capabilities
    // that the tree's NetworkCapabilitiesCallback hands the monitor) has internet and an unsynced session row has
    // progress, the session syncer sends them (CoroutineTask case 14's collector, which nothing built starts).
    private fun uploadWhenOnline(syncer: PlaybackSessionSyncer, monitor: CompositeValue) = scope.launch {
        val online = monitor.status.map { (it as NetworkCapabilities?)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
        val hasProgress = Query(1590999375, arrayOf("LocalSessionEntity"), syncer.localSessionDao.driver, "LocalSessionEntity.sq",
            "hasProgress", "SELECT EXISTS(\n  SELECT 1\n  FROM LocalSessionEntity\n  WHERE currentTime != startTime AND synced = 0\n) AS hasProgress",
            { it.getLong(0) == 1L }).asFlow().mapToOne(Dispatchers.IO)
        combine(online.distinctUntilChanged(), hasProgress) { up, pending -> up && pending }.collect { ready ->
            if (ready) runCatching { syncer.syncUnsyncedSessions() }
        }
    }

    // Listening time counted since the last sync (interval, in ms).
    var elapsed: Duration
        get() = interval.milliseconds
        set(value) {
            interval = value.inWholeMilliseconds
        }

    // The limit is reached: counting restarts, and a server session's state goes to TrackerUploadTask's sync, a local
    // session's position and listening time to its rows.
    fun expire() {
        elapsed = Duration.ZERO
        val current = state ?: return
        if (remote) scope.launch(block = TrackerUploadTask(this, current, null, 1))
        else local?.let { scope.launch { syncLocal(it, if (longTimeout) 60.seconds else 15.seconds) } }
    }
}
