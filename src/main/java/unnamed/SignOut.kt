package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.Player
import app.cash.sqldelight.db.SqlDriver
import coil3.ImageLoader
import dev.halim.shelfdroid.core.UserType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * Signing out (from the account screen, and from the login screen's "use a different server or account" dialog):
 * the server's session is ended (logout with the stored refresh token), every local table emptied (ClearAllTask),
 * playback, downloads and the stored data reset (PlaybackCleaner), the session store cleared; the root content's
 * gate then shows the login screen.
 */
class SignOut(
    @JvmField val api: ServerApi,
    @JvmField val dataStore: DataStore<Preferences>,
    @JvmField val tables: ClearAllDao,
    @JvmField val cleaner: () -> PlaybackCleaner,
) {
    constructor(component: AppComponent) : this(
        component.serverApi.get() as ServerApi,
        @Suppress("UNCHECKED_CAST") (component.preferencesProvider.get() as DataStore<Preferences>),
        ClearAllDao(component.preferencesStore.get() as SqlDriver),
        {
            val dataStore = @Suppress("UNCHECKED_CAST") (component.preferencesProvider.get() as DataStore<Preferences>)
            PlaybackCleaner(component.playbackControllerProvider.get() as PlaybackController,
                component.downloadRepository.get() as DownloadRepository, KeyValueStore(dataStore), SessionStore(dataStore),
                ClearableCache(component.imageLoader.get() as ImageLoader))
        },
    )

    suspend fun run(): Result<Unit> {
        val session = SessionStore(dataStore)
        session.account.first()?.refreshToken?.let { api.logout(it) }
        ClearAllTask(tables).invoke()
        return cleaner().clearAll()
    }
}

// The local tables' query objects, as ClearAllTask reads them: a driver and the notice of the queries on a table.
class EntityQueries(driver: SqlDriver) : BaseQueries(driver)

// The ten local tables, each under its query object (all on the database's one driver).
class ClearAllDao(driver: SqlDriver) {
    @JvmField val localSessions = EntityQueries(driver)
    @JvmField val progress = EntityQueries(driver)
    @JvmField val bookmarks = EntityQueries(driver)
    @JvmField val listeningStats = EntityQueries(driver)
    @JvmField val podcastEpisodes = EntityQueries(driver)
    @JvmField val books = EntityQueries(driver)
    @JvmField val podcasts = EntityQueries(driver)
    @JvmField val libraryItems = EntityQueries(driver)
    @JvmField val libraries = EntityQueries(driver)
    @JvmField val users = EntityQueries(driver)
}

// PlaybackCleaner's playback: the app's playback controller.
typealias PlaybackManager = PlaybackController

// The current playback cleared: the player stopped and emptied, the sleep timer reset, the controller's and the
// player holder's states back to their start.
fun PlaybackController.clearCurrentPlayback() {
    val player = playerProvider.controllerFuture().get() as Player
    player.stop()
    player.clearMediaItems()
    resetPosition()
    stateFlow.value = createDefaultState()
    connectionState.state.value = PlayerStateHolder().state.value
}

// PlaybackCleaner's cache: the image loader's memory and disk caches (covers fetched with the session's token).
class ClearableCache(@JvmField val imageLoader: ImageLoader) {
    fun clear() {
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }
}

// The signed-in user (SessionStore.user, as RepositoryCore.saveSession stores it) and its tokens (SessionStore.account,
// which the token refresh and sign-out read), stored at sign-in.
suspend fun SessionStore.saveUser(user: ServerUser) {
    val type = UserType.from(user.role.name)
    val isAdmin = user.role == UserRole.ADMIN || user.role == UserRole.ROOT
    val permissions = user.permissions
    val sessionUser = SessionUser(user.id, user.username, type, isAdmin, permissions.canDownload, permissions.canUpdate,
        permissions.canDelete, permissions.canUpload, user.accessToken, user.refreshToken)
    StoreOps.edit(dataStore, EncodedUserWriter(JsonCodec.encode(SessionUser.serializer(), sessionUser), null, 0.toByte()))
    val accessToken = user.accessToken ?: user.token
    val refreshToken = user.refreshToken
    if (accessToken != null && refreshToken != null) {
        suspendCoroutineUninterceptedOrReturn<Any?> { saveTokens(accessToken, refreshToken, it) }
    }
}
