package unnamed;

import android.content.Context;
import androidx.datastore.core.DataStore;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

/**
 * The singleton component: one cached provider per SwitchingProvider2 id, plus the unscoped
 * bindings built on each call.
 */
public final class AppComponent extends SingletonComponent implements OpenIdCallbackActivityInjector {
    public final AppModule contextModule;
    public final AppModule appModule;
    public final Provider imageLoader = ObjectUtils.wrapWithIndex(this, 0);
    public final Provider httpClient = ObjectUtils.wrapWithIndex(this, 1);
    public final Provider preferencesProvider = ObjectUtils.wrapWithIndex(this, 2);
    public final Provider serverApi = ObjectUtils.wrapWithIndex(this, 3);
    public final Provider restClient = ObjectUtils.wrapWithIndex(this, 4);
    public final Provider jsonCodec = ObjectUtils.wrapWithIndex(this, 5);
    public final Provider cookieJar = ObjectUtils.wrapWithIndex(this, 6);
    public final Provider isDev = ObjectUtils.wrapWithIndex(this, 7);
    public final Provider playbackControllerProvider = ObjectUtils.wrapWithIndex(this, 8);
    public final Provider providerPair = ObjectUtils.wrapWithIndex(this, 9);
    public final Provider playerHolder = ObjectUtils.wrapWithIndex(this, 10);
    public final Provider exoPlayer = ObjectUtils.wrapWithIndex(this, 11);
    public final Provider dataSourceFactory = ObjectUtils.wrapWithIndex(this, 12);
    public final Provider trackProvider = ObjectUtils.wrapWithIndex(this, 13);
    public final Provider mediaCache = ObjectUtils.wrapWithIndex(this, 14);
    public final Provider database = ObjectUtils.wrapWithIndex(this, 15);
    public final Provider downloadsRoot = ObjectUtils.wrapWithIndex(this, 16);
    public final Provider userPreferences = ObjectUtils.wrapWithIndex(this, 17);
    public final Provider preferencesStore = ObjectUtils.wrapWithIndex(this, 18);
    public final Provider valueCodec = ObjectUtils.wrapWithIndex(this, 19);
    public final Provider mediaFormatter = ObjectUtils.wrapWithIndex(this, 20);
    public final Provider downloadRepository = ObjectUtils.wrapWithIndex(this, 21);
    public final Provider downloadController = ObjectUtils.wrapWithIndex(this, 22);
    public final Provider downloadSettings = ObjectUtils.wrapWithIndex(this, 23);
    public final Provider bookBatchTracker = ObjectUtils.wrapWithIndex(this, 24);
    public final Provider downloadFolderIndex = ObjectUtils.wrapWithIndex(this, 25);
    public final Provider fileNames = ObjectUtils.wrapWithIndex(this, 26);
    public final Provider spanExporter = ObjectUtils.wrapWithIndex(this, 27);
    public final Provider episodeLocator = ObjectUtils.wrapWithIndex(this, 28);
    public final Provider eventBus = ObjectUtils.wrapWithIndex(this, 29);
    public final Provider playerStateHolder = ObjectUtils.wrapWithIndex(this, 30);
    public final Provider apiProvider = ObjectUtils.wrapWithIndex(this, 31);
    public final Provider deviceInfo = ObjectUtils.wrapWithIndex(this, 32);
    public final Provider cacheStore = ObjectUtils.wrapWithIndex(this, 33);
    public final Provider libraryCoordinator = ObjectUtils.wrapWithIndex(this, 34);
    public final Provider mutexRunner = ObjectUtils.wrapWithIndex(this, 35);
    public final Provider socketEventHandler = ObjectUtils.wrapWithIndex(this, 36);
    public final Provider socketManager = ObjectUtils.wrapWithIndex(this, 37);
    public final Provider socketState = ObjectUtils.wrapWithIndex(this, 38);
    public final Provider libraryAdminRepository = ObjectUtils.wrapWithIndex(this, 39);
    public final Provider playbackPrefs = ObjectUtils.wrapWithIndex(this, 40);
    public final Provider baseUrlProvider = ObjectUtils.wrapWithIndex(this, 41);
    public final Provider notificationProvider = ObjectUtils.wrapWithIndex(this, 42);
    public final Provider sessionCallback = ObjectUtils.wrapWithIndex(this, 43);

    public AppComponent(Context context) {
        this.contextModule = new AppModule(context, false);
        this.appModule = this.contextModule;
        this.singletonComponent = this;
    }

    public CacheStore cacheStore() {
        return (CacheStore) cacheStore.get();
    }

    public AudiobookSyncClient audiobookSyncClient() {
        return new AudiobookSyncClient((DataStore) preferencesProvider.get());
    }

    // The controller's player repository (its mediaSource): elements is the player holder.
    public MediaSourceStore mediaItemMapper() {
        return new MediaSourceStore(playerHolder.get());
    }

    public ModuleRegistry settingsRepository() {
        PreferenceStore store = new PreferenceStore((DataStore) preferencesProvider.get());
        return new ModuleRegistry(store, store);
    }

    public AppCore authStateRepository() {
        DataStore dataStore = (DataStore) preferencesProvider.get();
        // The gate's settings state (AppCore.second) follows the stored settings.
        return new AppCore(new SessionStore(dataStore), new SettingsStore(dataStore, dataStore.getData(), null));
    }

    // The podcast repository over the session bridge and the io/default dispatchers; its two event flows (the
    // player's item changes and the counts, read by the playback controller as its AppScope) are its own. The
    // signed-in user and the server settings come from the settings store.
    public PodcastRepository podcastRepository() {
        kotlinx.coroutines.channels.BufferOverflow suspend = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        DataStore dataStore = (DataStore) preferencesProvider.get();
        return new PodcastRepository(kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, suspend),
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, suspend), sessionBridge(), IoDispatcher.io,
                DispatcherHolder.DEFAULT, new SessionStore(dataStore).user, new SettingsStore(dataStore, null, null).values);
    }

    // Id 9's ProviderPair gets one of its own.
    public PodcastRepository createPodcastRepository() {
        return podcastRepository();
    }

    // Fetches the server's libraries and keeps them in the LibraryEntity table.
    public LibraryItemsFetcher libraryItemsFetcher() {
        return new LibraryItemsFetcher((ServerApi) serverApi.get(), (AppDatabase) userPreferences.get(), (Json) jsonCodec.get());
    }

    // ProgressSyncer's local tables, as SuspendTask's local progress write reads them (sessionQueries,
    // progressQueries): the LocalSessionEntity and ProgressEntity queries of the database.
    public kotlin.Pair sessionPair() {
        AppDatabase database = (AppDatabase) userPreferences.get();
        return new kotlin.Pair(database.localSessionDao, database.progressQueries);
    }

    // The custom metadata repository (genres, tags, metadata providers) of SwitchingProvider cases 5, 7 and 21.
    public LibraryStore libraryStore() {
        ServerApi api = ((ServerGateway) apiProvider.get()).api;
        return new LibraryStore(api, new TagFilterSession(audiobookSyncClient(), api), (ItemApiClient) mediaFormatter.get());
    }

    // LibraryViewModel's repository (case 8): both LibraryRepository arguments are its declared type (it calls loadLibraryIds,
    // deleteItem, syncItem). The storage (LibraryStorage) is still a guess: the socket event handler (id 36, the singleton
    // nothing else takes, holding the socket and the library coordinator); its only use, publish(), has no class yet.
    public CatalogRepository itemStore() {
        return new CatalogRepository(((ServerGateway) apiProvider.get()).api, libraryItemsFetcher(), libraryRepository(),
                (SocketEventHandler) socketEventHandler.get(), (MutexRunner) mutexRunner.get(), libraryRepository(),
                (LibraryAdminRepository) libraryAdminRepository.get());
    }

    // The podcast episodes kept locally (PlaybackSessionSyncer's episode reader), over the database's driver.
    public EpisodeStore sessionBridge() {
        return new EpisodeStore(((AppDatabase) userPreferences.get()).localSessionDao, (Json) jsonCodec.get());
    }

    private ConnectionRepository connectionRepository;
    // The sign-in repository, one for the app: the login screen's view model starts the OpenID sign-in on it and
    // OpenIdCallbackActivity completes it (its coordinator), so both must get this instance.
    public synchronized ConnectionRepository connectionRepository() {
        if (connectionRepository == null) {
            DataStore dataStore = (DataStore) preferencesProvider.get();
            connectionRepository = new ConnectionRepository((ServerApi) serverApi.get(), new AppSettings(dataStore), new SessionStore(dataStore));
            connectionRepository.signOut = signOut();
            connectionRepository.progress = ((AppDatabase) userPreferences.get()).progressQueries;
        }
        return connectionRepository;
    }

    // Signing out: the server's session ended, the local tables, playback and stored data cleared (account screen,
    // the login screen's "use a different server or account").
    public SignOut signOut() {
        return new SignOut(this);
    }

    @Override
    public void injectOpenIdCallbackActivity(dev.halim.shelfdroid.auth.OpenIdCallbackActivity activity) {
        activity.openIdCallbackCoordinator = connectionRepository();
    }

    // The library repository over the database's item and library queries, the download queue (id 21), and the
    // book, podcast and episode stores on the same driver; one podcast store serves as both of its stores (its store
    // under the tree's name, CombinedSource).
    public LibraryRepository libraryRepository() {
        AppDatabase database = (AppDatabase) userPreferences.get();
        Json json = (Json) jsonCodec.get();
        PodcastStore podcasts = new PodcastStore(database.itemQueries, json);
        return new LibraryRepository((ServerApi) serverApi.get(), database, (ItemApiClient) mediaFormatter.get(), json,
                (DownloadRepository) downloadRepository.get(), new CombinedSource(podcasts),
                new MediaCache((app.cash.sqldelight.db.SqlDriver) preferencesStore.get(), json), podcasts,
                new EpisodeStore(database.itemQueries, json));
    }

    /** Holds the provider wrapper the fields above call; it stands in for ObjectUtils only here. */
    static final class ObjectUtils {
        public static Provider wrapWithIndex(AppComponent componentRef, int i) {
            return DoubleCheck.provider(new SwitchingProvider2(componentRef, i));
        }
    }
}
