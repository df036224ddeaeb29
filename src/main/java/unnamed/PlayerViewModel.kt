package unnamed

import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

// The player's view model (SwitchingProvider module branch 47). Its five fields, as the player actions read them
// (PlayerActionSlots.handlePlayer): the lazy player binding (PlayerHolder), the player repository (NodeChain) as the
// reducer, the component's PlaybackController as the model, and the IO and UI scopes. The play buttons, the bar and
// the player screen send their actions to handlePlayer; the state is the controller's. One per activity.
class PlayerViewModel(
    @JvmField val controller: PlaybackController,
    @JvmField val sessions: SessionService,
    @JvmField val chain: NodeChain,
    players: Provider<*>,
    @JvmField val preferences: PlayerPreferences,
    // The retained component's media controller (connected to PlaybackService on the first play).
    @JvmField val mediaController: Provider<*>?,
) : BaseViewModel() {
    @JvmField val actions = PlayerActionSlots()

    init {
        actions.source = players
        actions.lookup = chain
        actions.cache = controller
        actions.factories = viewModelScope + Dispatchers.IO
        actions.pending = viewModelScope
    }

    // The live session on the server (null for none or a local one).
    @JvmField var session: PlayResponse? = null
    // The player screen shown full screen over the back stack, opened from the bar.
    @JvmField val expanded = MutableStateFlow(false)
    private var listening = false
    // A message from the last failed action.
    @JvmField val error = MutableStateFlow<String?>(null)

    // After sign-in, with the network there: the sessions played offline (unsynced local session rows) go to the server.
    fun uploadOfflineSessions(syncer: PlaybackSessionSyncer?, context: Context) {
        val network = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork
        if (syncer != null && network != null) {
            viewModelScope.launch { runCatching { syncer.syncUnsyncedSessions() }.onFailure { error.value = it.toString() } }
        }
    }

    fun player(): Player = controller.playerProvider.controllerFuture().get() as Player

    fun handle(action: PlayerAction) = actions.handlePlayer(action)

    // A book (episodeId null) or an episode played: the media controller connects to PlaybackService, what played
    // before is closed, and the player actions load and play it (its session's id from the server).
    fun play(itemId: String, episodeId: String?) {
        viewModelScope.launch {
            runCatching {
                if (playing() != null) close()
                connectController()
                if (!listening) {
                    listening = true
                    // the tracker counts listening time (and syncs after each interval) only while playing
                    player().addListener(object : Player.Listener {
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            val tracker = controller.timeline
                            tracker.tickJob?.cancel(null)
                            if (isPlaying) tracker.tickJob = Coroutines.launch(tracker.scope, null, CacheExpiryJob(tracker, null, 1), 3)
                        }

                        // the seek commands and play controls in the controller's state follow the player's events
                        override fun onEvents(player: Player, events: Player.Events) {
                            PlayerEventsLambda(controller).invoke(player, events)
                        }

                        // a chapter played to its end (a single-track book plays clipped to its chapter), with more of the
                        // book after it: the tree's position follower takes the player to where it stands in the book,
                        // the chapter's end (whole seconds, rounded up), which is the next chapter's start
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            val state = playing() ?: return
                            val chapter = state.currentChapter ?: return
                            val clipped = player().currentMediaItem?.clippingConfiguration?.endPositionMs != C.TIME_END_OF_SOURCE
                            if (playbackState == Player.STATE_ENDED && clipped && chapter != state.chapters.lastOrNull()) {
                                val event = PositionUpdate(Math.ceil(chapter.end).toLong())
                                viewModelScope.launch(block = PositionFollower(actions, event, null, 10) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    })
                }
                sessions.opened = null
                handle(if (episodeId == null) BookSelected(itemId) else EpisodeSelected(episodeId, itemId))
                val loaded = controller.stateFlow.first {
                    val state = it as PlayerUiState
                    state.status is ErrorValue || (state.mediaId == itemId && state.variantId == episodeId && state.status != null)
                } as PlayerUiState
                if (loaded.status is ErrorValue) error.value = "Can't play"
                session = sessions.opened
            }.onFailure { error.value = it.message ?: it.toString() }
        }
    }

    // The media controller's holder, connected to PlaybackService once (the tree's ControllerConnect awaits it).
    private var controllerHolder: MediaControllerHolder? = null

    @Suppress("UNCHECKED_CAST")
    private fun connectController() {
        if (controllerHolder != null) return
        val future = runCatching { mediaController?.get() }.getOrNull() as? ListenableFuture<MediaController> ?: return
        val holder = MediaControllerHolder(future)
        controllerHolder = holder
        viewModelScope.launch(block = ControllerConnect(holder) as suspend CoroutineScope.() -> Unit)
    }

    // What plays (null while nothing does).
    fun playing(): PlayerUiState? = (controller.stateFlow.value as PlayerUiState).takeIf { MediaIds.isSet(it.mediaId) }

    // Back or forward by the settings' seek interval (seconds).
    fun seekBy(forward: Boolean) {
        val interval = ((controller.stateFlow.value as PlayerUiState).seekInterval.takeIf { it > 0 } ?: 10) * 1000L
        val player = player()
        player.seekTo((player.currentPosition + if (forward) interval else -interval).coerceAtLeast(0L))
    }

    // Ends playback: the state is reset (CloseAction), the player stopped, the session's last position (in the item)
    // sent and the session closed on the server.
    suspend fun close() {
        val player = player()
        val open = session
        val offset = (controller.connectionState.state.value as PlayerState).start
        val position = offset + player.currentPosition / 1000.0
        session = null
        expanded.value = false
        handle(CloseAction)
        if (open == null) sessions.closeLocal()
        player.stop()
        controller.resetPosition()
        if (open != null) sessions.close(open, position)
    }

    fun closeAsync() {
        viewModelScope.launch { runCatching { close() }.onFailure { error.value = it.toString() } }
    }

    companion object {
        // As the view model component builds it, from the component's singletons.
        @JvmStatic
        fun create(component: AppComponent, retained: ServiceHolder?): PlayerViewModel {
            val api = (component.apiProvider.get() as ServerGateway).api
            val queries = (component.userPreferences.get() as AppDatabase).progressQueries
            val sessions = SessionService(api, component.mediaFormatter.get() as ItemApiClient, queries, component)
            val states = component.playerStateHolder.get() as PlayerStateHolder
            val preferences = PlayerPreferences(
                component.preferencesProvider.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
            val chain = NodeChain(SyncRepository(component.libraryRepository()), component.sessionBridge(), ProgressStore(queries),
                BookmarkStore(queries), TimeFormatter(), api, MediaItemFactory(TimeFormatter(), states), PlaybackPositions, sessions, states,
                preferences, PlaybackPositions)
            val model = PlayerViewModel(component.playbackControllerProvider.get() as PlaybackController, sessions, chain,
                component.playerHolder, preferences, retained?.token)
            model.uploadOfflineSessions((component.cacheStore.get() as CacheStore).sessionSyncer as PlaybackSessionSyncer?,
                component.contextModule.context)
            return model
        }
    }
}
