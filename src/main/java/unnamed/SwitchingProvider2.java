/*
 * Supplies many app-wide objects through one Provider: get switches on the id fixed at
 * construction and builds the matching object. Each branch takes its dependencies from the shared
 * component's other providers and factory methods, so branches chain into one another. For
 * example, the image loader, the REST client and the media data source factory all ask the
 * component for its HTTP client. The objects built cover networking, settings storage, the SQL
 * database, ExoPlayer playback, media caching and downloads, sockets and the media session.
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;
import android.content.Context;
import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.CachePolicy;
import coil3.request.ImageRequests_androidKt;
import coil3.util.DebugLogger;
import coil3.util.Logger;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import com.google.common.collect.ImmutableSet;
import android.os.Build;
import android.util.Log;

import dev.halim.shelfdroid.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlin.Pair;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import kotlin.jvm.functions.Function0;

public final class SwitchingProvider2 implements Provider {
  /**
   * The graph that every branch reads its dependencies from; no branch reassigns anything on it.
   */
  public final AppComponent component;

  public final byte id;

  public SwitchingProvider2(AppComponent component, int id) {
    this.component = component;
    // The int is narrowed to a byte, so large values wrap: 300 becomes 300 - 256 = 44, which has
    // no branch and makes get throw AssertionError.
    this.id = (byte) id;
  }

  @Override
  public final Object get() {
    byte idClone = id;
    // Builds the image loader with memory and disk caching enabled, network loading through the
    // shared HTTP client and a 200 ms crossfade. A debug logger is set only when the dev flag is
    // true; otherwise the logger is null.
    if (idClone == 0) {
      Context context = component.contextModule.context;
      OkHttpClient moshi = (OkHttpClient) component.httpClient.get();
      boolean isDev = (boolean) component.isDev.get();

      moshi.getClass();
      Logger logger;
      if (isDev) {
        logger = new DebugLogger(Logger.Level.Debug);
      } else {
        logger = null;
      }

      ImageLoader.Builder builder = new ImageLoader.Builder(context);
      builder.memoryCachePolicy(CachePolicy.ENABLED);
      // The fetcher factory takes a supplier, so the client fetched above is captured and returned
      // each time the fetcher asks for it.
      NetworkFetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory(() -> moshi);
      kotlin.reflect.KClass uriClass = Reflections.classOf(Uri.class);

      // Registers the OkHttp fetcher for data of the Uri class, so requests carrying that type
      // load through the shared client.
      builder.components(new ComponentRegistry.Builder().add(fetcherFactory, uriClass).build());

      // Disk and memory caches are handed to the builder as context-based factories with different
      // selector bytes, not as built caches.
      ContextLambda cacheDiskLazy = new ContextLambda(context, (byte) 3);
      builder.diskCache(cacheDiskLazy);
      builder.diskCachePolicy(CachePolicy.ENABLED);

      ContextLambda cacheMemLazy = new ContextLambda(context, (byte) 4);
      builder.memoryCache(cacheMemLazy);

      ImageRequests_androidKt.crossfade(builder, 200);
      builder.logger(logger);

      return builder.build();
    }
    else if (idClone == 1) {
      // Builds the HTTP client. It adds an interceptor built from the sync client, the component's
      // cookie jar, and an authenticator built from a lazy server API reference and a separate
      // audiobookSyncClient call.
      AudiobookSyncClient audiobookSyncClient = component.audiobookSyncClient();
      // LazyRef defers the server API lookup until the authenticator uses it. The server API
      // itself is made from the REST client, which branch 4 builds from component.httpClient.
      TokenAuthenticator pair = new TokenAuthenticator(LazyRef.of(component.serverApi), component.audiobookSyncClient());
      InMemoryCookieJar instance = (InMemoryCookieJar) component.cookieJar.get();
      instance.getClass();

      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      AuthInterceptor interceptor = new AuthInterceptor(audiobookSyncClient);
      clientBuilder.addInterceptor(interceptor);
      clientBuilder.cookieJar(instance);
      clientBuilder.authenticator(pair);

      // Passing the builder to the OkHttpClient constructor gives the same client as calling build
      // on it.
      return new OkHttpClient(clientBuilder);
    }
    else if (idClone == 2) {
      Context context = component.contextModule.context;
      // The file is produced by a lambda, so its path is only resolved when DataStore asks for it.
      Function0<File> producer = () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "settings");
      CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
      IoDispatcher ioDispatcher = IoDispatcher.io;
      CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
      ioDispatcher.getClass();

      CoroutineScope scope = CommonFunctions.scopeOf(CoroutineOps.plus(ioDispatcher, supervisor));

      List<DataMigration<Preferences>> migrations = Collections.emptyList();
      // The null first argument means no corruption handler is installed.
      return PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, producer);
    }
    else if (idClone == 3) {
      RestClient retrofit = (RestClient) component.restClient.get();

      retrofit.getClass();
      // ServerApi must be an interface; otherwise the branch ends in IllegalState.throwArgument
      // with the message given.
      if (ServerApi.class.isInterface()) {
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(ServerApi.class);
        // Breadth-first walk over ServerApi and all of its super-interfaces that rejects any of
        // them declaring type parameters. When the offender is a parent interface, the message
        // also names ServerApi.
        while (!arrayDeque.isEmpty()) {
          Class<?> cls = (Class) arrayDeque.removeFirst();
          if (cls.getTypeParameters().length != 0) {
            StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
            sb.append(cls.getName());
            if (cls != ServerApi.class) {
              sb.append(" which is an interface of ");
              sb.append(ServerApi.class.getName());
            }
            throw new IllegalArgumentException(sb.toString());
          }
          Collections.addAll(arrayDeque, cls.getInterfaces());
        }

        // The proxy is defined in ServerApi's own class loader and implements only ServerApi.
        Object proxy = Proxy.newProxyInstance(
            ServerApi.class.getClassLoader(),
            new Class[] { ServerApi.class },
            new ServiceInvocationHandler(retrofit));
        proxy.getClass();
        return (ServerApi) proxy;
      }
      IllegalState.throwArgument("API declarations must be interfaces.");
      return null;
    }
    else if (idClone == 4) {
      Json jsonCodec = (Json) component.jsonCodec.get();
      OkHttpClient moshi = (OkHttpClient) component.httpClient.get();

      jsonCodec.getClass();
      moshi.getClass();

      ArrayList arrayList = new ArrayList();
      ArrayList arrayList2 = new ArrayList();
      HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
      urlBuilder.parse$okhttp(null, "https://api.example/");
      HttpUrl baseUrl = urlBuilder.build();
      List arrayList3 = baseUrl.pathSegments();

      // The last path segment is empty only when the URL path ends in a slash. A path of /api/
      // gives segments api and an empty one, so it passes; /api gives just api and goes to the
      // throw below.
      if ("".equals(arrayList3.get(arrayList3.size() - 1))) {

        MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        MediaType jsonContentType = MediaType.get("application/json");
        FactoryHolder factoryHolder = new FactoryHolder(jsonCodec, (byte) 12);
        SerializationConverterFactory converterFactory = new SerializationConverterFactory(jsonContentType, factoryHolder);
        // The JSON converter for application/json is the only converter factory added besides the
        // built-in and platform ones.
        arrayList.add(converterFactory);

        CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.io;
        CoroutineScope ioScope = CommonFunctions.scopeOf(ioDispatcher);
        // The call adapter factory added here is built on a scope of the IO dispatcher.
        ScopedCallAdapterFactory executorCallAdapterFactory = new ScopedCallAdapterFactory(ioScope, (byte) 1);
        arrayList2.add(executorCallAdapterFactory);

        CallbackExecutor callbackExecutor = PlatformDefaults.CALLBACK_EXECUTOR;
        PlatformSupport platform = PlatformDefaults.PLATFORM;

        // In the call adapter list, the factory added above comes before the platform defaults.
        ArrayList arrayList4 = new ArrayList(arrayList2);
        List adapterFactory = platform.defaultCallAdapterFactories(callbackExecutor);
        arrayList4.addAll(adapterFactory);
        List otherFactory = platform.defaultConverterFactories();
        int otherSize = otherFactory.size();
        // Capacity counts the built-in converter, the added converters and the platform defaults.
        // With one added converter and, say, one platform default, it is 1 + 1 + 1 = 3.
        int capacity = arrayList.size() + 1 + otherSize;

        ArrayList arrayList5 = new ArrayList(capacity);
        BuiltInConverterFactory builtIns = new BuiltInConverterFactory((byte) 0);

        // Converter order is the built-in factory first, then the JSON converter, then the
        // platform defaults. Both lists are wrapped as unmodifiable before being passed on.
        arrayList5.add(builtIns);
        arrayList5.addAll(arrayList);
        arrayList5.addAll(otherFactory);
        List converterFactories = Collections.unmodifiableList(arrayList5);

        List callAdapterFactories = Collections.unmodifiableList(arrayList4);

        adapterFactory.size();

        return new RestClient(moshi, baseUrl, converterFactories, callAdapterFactories);
      }
      else {
        KindDispatcher.throwIllegalArgumentWithValue(baseUrl, "baseUrl must end in /: ");
        return null;
      }
    }
    else if (idClone == 5) {
      return CallEngine.create(new JsonConfigLambda((byte) 29));
    }
    else if (idClone == 6) {
      // Each call returns a new, empty cookie jar.
      return new InMemoryCookieJar();
    }
    else if (idClone == 7) {
      return Boolean.FALSE;
    }
    else if (idClone == 8) {
      // The session callback is wrapped lazily, so it is not resolved while the controller is
      // being built.
      LazyRef deferredCallback = LazyRef.of(component.sessionCallback);
      PlayerHolder playerHolder = (PlayerHolder) component.playerHolder.get();
      PlaybackEventBus eventBus = (PlaybackEventBus) component.eventBus.get();
      HandlerLambda handler = new HandlerLambda((byte) 29);
      MediaSourceStore mediaItemMapper = component.mediaItemMapper();
      FormatHelpers formatHelpers = new FormatHelpers((byte) 1);
      PreferenceReader playbackPrefs = (PreferenceReader) component.playbackPrefs.get();
      CoverLoader factoryHolder = new CoverLoader(formatHelpers, playbackPrefs);
      PlayerHolder registryOwner = (PlayerHolder) component.playerHolder.get();
      registryOwner.getClass();

      // The timer's fields are filled by hand: its source is the player holder, its lookup a
      // mutable state flow starting at a zero TimeSpan, and its cache a NoOpCallback.
      CountdownTimer registry = new CountdownTimer();
      registry.source = registryOwner;
      registry.lookup = StateFlows.mutable(new TimeSpan(0L));
      registry.cache = new NoOpCallback((byte) 1);
      CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
      IoDispatcher ioDispatcher = IoDispatcher.io;
      CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
      ioDispatcher.getClass();
      CoroutineScope scope = CommonFunctions.scopeOf(CoroutineOps.plus(ioDispatcher, supervisor));
      registry.pending = scope;
      // The timer's pending scope combines the IO dispatcher with a SupervisorJob, and a coroutine
      // built from the timer is launched in it at once, before the controller exists.
      CoroutineOps.launch(scope, null, new LaunchBlock(registry, null, (byte) 5), 3);

      CacheStore cacheStore = (CacheStore) component.cacheStore.get();
      PlayerStateHolder playerStateHolder = (PlayerStateHolder) component.playerStateHolder.get();
      PodcastRepository podcastRepository = component.podcastRepository();
      return new PlaybackController(
          deferredCallback,
          playerHolder,
          eventBus,
          handler,
          mediaItemMapper,
          factoryHolder,
          registry,
          cacheStore,
          playerStateHolder,
          podcastRepository);
    }
    else if (idClone == 9) {
      // Pairs a lazy player holder reference with a newly created podcast repository.
      return new ProviderPair(LazyRef.of(component.playerHolder), component.createPodcastRepository());
    }
    else if (idClone == 10) {
      // The player is held through a lazy reference, so creating the holder does not build the
      // ExoPlayer, while the state holder is fetched eagerly.
      PlayerHolder playerHolder = new PlayerHolder();
      playerHolder.playerLazy = LazyRef.of(component.exoPlayer);
      // the player's state (the position feed reads its duration)
      playerHolder.stateHolder = component.playerStateHolder.get();
      return playerHolder;
    }
    else if (idClone == 11) {
      // Builds the ExoPlayer on the media source factory. Audio focus handling is on, playback
      // reacts to audio becoming noisy, and seek back and forward move 10000 ms, that is 10
      // seconds.
      Context context = component.contextModule.context;
      MediaSource.Factory sourceFactory = (MediaSource.Factory) component.dataSourceFactory.get();

      sourceFactory.getClass();

      Log.d("media3", "exoplayer instantiated");

      final DefaultRenderersFactory renderers = new DefaultRenderersFactory(context);
      AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(1).setUsage(1).setAllowedCapturePolicy(1).setHapticChannelsMuted(true).build();
      // The offload preferences require gapless and speed-change support.
      AudioOffloadPreferences.Builder paramsBuilder = new AudioOffloadPreferences.Builder();
      paramsBuilder.setAudioOffloadMode(1);
      paramsBuilder.setIsGaplessSupportRequired(true);
      paramsBuilder.setIsSpeedChangeSupportRequired(true);
      AudioOffloadPreferences trackSelectionParameters = paramsBuilder.build();

      ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderers);
      builder.setMediaSourceFactory(sourceFactory);
      builder.setAudioAttributes(audioAttributes, true);
      builder.setHandleAudioBecomingNoisy(true);
      builder.setSeekBackIncrementMs(10000);
      builder.setSeekForwardIncrementMs(10000);
      final ExoPlayer player = builder.build();

      // They are applied after the build: the player's current track selection parameters are
      // copied, only the offload preferences are changed, and the copy is set back.
      TrackSelectionParameters currentParams = player.getTrackSelectionParameters();
      currentParams.getClass();
      TrackSelectionParameters.Builder paramsCopy = currentParams.buildUpon();
      paramsCopy.setAudioOffloadPreferences(trackSelectionParameters);
      player.setTrackSelectionParameters(paramsCopy.build());
      return player;
    }
    else if (idClone == 12) {
      // Builds the media source factory so that media is read through a CacheDataSource over the
      // media cache. On a cache miss, it reads from a DefaultDataSource wrapping the track
      // provider.
      Context context = component.contextModule.context;
      DataSource.Factory trackProvider = (DataSource.Factory) component.trackProvider.get();
      SimpleCache downloadManager = (SimpleCache) component.mediaCache.get();

      trackProvider.getClass();
      downloadManager.getClass();

      DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context, trackProvider);

      CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
      cacheFactory.setCache(downloadManager);
      cacheFactory.setUpstreamDataSourceFactory(upstream);

      DefaultDataSource.Factory defaultFactories = new DefaultDataSource.Factory(context);
      DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
      DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(defaultFactories, extractors);
      // This replaces the data source factory given to the constructor with the cache-backed one.
      mediaSourceFactory.setDataSourceFactory(cacheFactory);
      return mediaSourceFactory;
    }
    else if (idClone == 13) {
      // A Media3 data source factory whose HTTP requests go through the component's OkHttp client.
      OkHttpClient httpClient = (OkHttpClient) component.httpClient.get();

      httpClient.getClass();
      return new OkHttpDataSource.Factory(httpClient);
    }
    else if (idClone == 14) {
      // The media cache lives in a downloads folder under the downloads root. NoOpCacheEvictor
      // means nothing is evicted automatically, and the cache index is kept in the standalone
      // database.
      StandaloneDatabaseProvider downloadDb = (StandaloneDatabaseProvider) component.database.get();
      File downloadsDir = (File) component.downloadsRoot.get();

      downloadDb.getClass();
      downloadsDir.getClass();

      return new SimpleCache(new File(downloadsDir, "downloads"), new androidx.media3.datasource.cache.NoOpCacheEvictor(), downloadDb);

    }
    else if (idClone == 15) {
      // The database provider is built on the application context, not the component's context
      // directly.
      Context applicationContext = component.contextModule.context.getApplicationContext();
      return new StandaloneDatabaseProvider(applicationContext);

    }
    else if (idClone == 16) {
      Context context = component.contextModule.context;
      // Prefers app-specific external storage. getExternalFilesDir returns null when that storage
      // is unavailable, and the internal files directory is used instead.
      File externalFilesDir = context.getExternalFilesDir(null);
      if (externalFilesDir == null) {
        File filesDir = context.getFilesDir();
        filesDir.getClass();
        return filesDir;
      }
      return externalFilesDir;

    }
    else if (idClone == 17) {
      // Builds the app database on the SQL driver, with a pair of codecs and a CompositeValue made
      // from two further codecs.
      SqlDriver preferencesStore = (SqlDriver) component.preferencesStore.get();
      ValueCodec valueCodec = (ValueCodec) component.valueCodec.get();

      preferencesStore.getClass();
      valueCodec.getClass();

      ValueCodec valueCodec2 = new ValueCodec((byte) 1);
      ValueCodec valueCodec3 = new ValueCodec((byte) 2);

      Pair codecPair = new Pair(valueCodec, valueCodec);
      CompositeValue composite = new CompositeValue(valueCodec3, valueCodec2, valueCodec2, (byte) 23);
      Reflections.classOf(AppDatabase.class);

      return new AppDatabase(preferencesStore, codecPair, composite);
    }
    else if (idClone == 18) {
      Context context = component.contextModule.context;

      Reflections.classOf(AppDatabase.class);

      AfterVersion[] migrations = new AfterVersion[0];
      DatabaseSchema migrationKey = new DatabaseSchema(migrations);
      // Opens app.db through the framework SQLite helper, using a DatabaseSchema that holds an
      // empty list of after-version callbacks as its open callback.
      SupportSQLiteOpenHelper preferencesFile = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name("app.db").callback(migrationKey).build());
      AndroidSqliteDriver preferencesStore = new AndroidSqliteDriver(preferencesFile);

      return preferencesStore;
    }
    else if (idClone == 19) {
      return new ValueCodec((byte) 0);
    }
    else if (idClone == 20) {
      AudiobookSyncClient audiobookSyncClient = component.audiobookSyncClient();
      return new ItemApiClient(audiobookSyncClient, component.contextModule.context);

    }
    else if (idClone == 21) {
      // Assembles the download repository from component-provided objects plus a new
      // DownloadLambda.
      DownloadManager downloadController = (DownloadManager) component.downloadController.get();
      ItemApiClient mediaFormatter = (ItemApiClient) component.mediaFormatter.get();
      DownloadLambda downloadLambda = new DownloadLambda((byte) 16);
      DownloadFolderIndex folderIndex = (DownloadFolderIndex) component.downloadFolderIndex.get();
      DownloadedEpisodeLocator episodeLocator = (DownloadedEpisodeLocator) component.episodeLocator.get();
      PlaybackEventBus eventBus = (PlaybackEventBus) component.eventBus.get();
      PlayerStateHolder playerStateHolder = (PlayerStateHolder) component.playerStateHolder.get();
      Context context = component.contextModule.context;
      return new DownloadRepository(
          downloadController,
          mediaFormatter,
          downloadLambda,
          folderIndex,
          episodeLocator,
          eventBus,
          playerStateHolder,
          context);

    }
    else if (idClone == 22) {
      // Builds the Media3 DownloadManager on the download database, the media cache and the track
      // provider; the notifier is created fresh for it.
      Context context = component.contextModule.context;
      StandaloneDatabaseProvider downloadDb = (StandaloneDatabaseProvider) component.database.get();
      SimpleCache downloadManager = (SimpleCache) component.mediaCache.get();
      DataSource.Factory trackProvider = (DataSource.Factory) component.trackProvider.get();

      Context context2 = component.contextModule.context;
      DownloadSettings downloadSettings = (DownloadSettings) component.downloadSettings.get();
      ItemApiClient mediaFormatter = (ItemApiClient) component.mediaFormatter.get();
      DownloadNotifier downloadNotifier = new DownloadNotifier(context2, downloadSettings, mediaFormatter);

      BookBatchTracker bookBatchTracker = (BookBatchTracker) component.bookBatchTracker.get();
      SpanExporter spanExporter = (SpanExporter) component.spanExporter.get();

      downloadDb.getClass();
      downloadManager.getClass();
      trackProvider.getClass();
      bookBatchTracker.getClass();
      spanExporter.getClass();
      // Downloads run on a fixed pool of 6 threads.
      ExecutorService threadPool = Executors.newFixedThreadPool(6);

      DownloadManager downloadController = new DownloadManager(
          context,
          downloadDb,
          downloadManager,
          trackProvider,
          threadPool);

      // Three listeners receive the manager's download events: the notifier, the batch tracker and
      // the span exporter.
      downloadController.addListener(downloadNotifier);
      downloadController.addListener(bookBatchTracker);
      downloadController.addListener(spanExporter);
      return downloadController;

    }
    else if (idClone == 23) {
      Context context = component.contextModule.context;
      return new DownloadSettings(context);

    }
    else if (idClone == 24) {
      SimpleCache downloadManager = (SimpleCache) component.mediaCache.get();
      DownloadFolderIndex folderIndex = (DownloadFolderIndex) component.downloadFolderIndex.get();
      return new BookBatchTracker(downloadManager, folderIndex);

    }
    else if (idClone == 25) {
      Context context = component.contextModule.context;
      FileNamesKt fileNamesKt = (FileNamesKt) component.fileNames.get();

      CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
      IoDispatcher ioDispatcher = IoDispatcher.io;
      // The folder index here and the episode locator in branch 28 are each built from the
      // context, the file names helper and the IO dispatcher, which is passed to Checks.verify
      // first.
      Checks.verify(ioDispatcher);

      return new DownloadFolderIndex(context, fileNamesKt, ioDispatcher);

    }
    else if (idClone == 26) {
      return new FileNamesKt();

    }
    else if (idClone == 27) {
      SimpleCache downloadManager = (SimpleCache) component.mediaCache.get();
      DownloadedEpisodeLocator episodeLocator = (DownloadedEpisodeLocator) component.episodeLocator.get();

      return new SpanExporter(downloadManager, episodeLocator);

    }
    else if (idClone == 28) {
      Context context = component.contextModule.context;
      FileNamesKt fileNamesKt = (FileNamesKt) component.fileNames.get();

      CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
      IoDispatcher ioDispatcher = IoDispatcher.io;
      Checks.verify(ioDispatcher);

      return new DownloadedEpisodeLocator(context, fileNamesKt, ioDispatcher);

    }
    else if (idClone == 29) {
      return new PlaybackEventBus();

    }
    else if (idClone == 30) {
      return new PlayerStateHolder();

    }
    else if (idClone == 31) {
      ServerApi serverApi = (ServerApi) component.serverApi.get();
      return new ServerGateway(serverApi);

    }
    else if (idClone == 32) {
      // Builds DeviceInfo from the app name string resource and the SDK level.
      Context context = component.contextModule.context;

      String manufacturer = Build.MANUFACTURER;
      manufacturer.getClass();

      String model = Build.MODEL;
      model.getClass();

      int sdk = Build.VERSION.SDK_INT;

      String release = Build.VERSION.RELEASE;
      release.getClass();

      String name = context.getString(R.string.app_name);
      name.getClass();

      return new DeviceInfo(name, sdk);

    }
    else if (idClone == 33) {
      // Builds the cache store from the player holder, a session syncer, a progress syncer and a
      // context-based CompositeValue. Each syncer gets its own new FormatHelpers instance.
      PlayerHolder playerHolder = (PlayerHolder) component.playerHolder.get();
      AudiobookSyncClient audiobookSyncClient = component.audiobookSyncClient();
      PodcastRepository podcastRepository = component.podcastRepository();
      LibraryRepository libraryRepository = component.libraryRepository();
      FormatHelpers formatHelpers = new FormatHelpers((byte) 1);
      ItemApiClient mediaFormatter = (ItemApiClient) component.mediaFormatter.get();
      DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfo.get();
      ServerApi serverApi = (ServerApi) component.serverApi.get();
      Json jsonCodec = (Json) component.jsonCodec.get();
      PlayerStateHolder playerStateHolder = (PlayerStateHolder) component.playerStateHolder.get();
      EpisodeStore sessionBridge = component.sessionBridge();
      AppDatabase userPreferences = (AppDatabase) component.userPreferences.get();

      PlaybackSessionSyncer playbackSessionSyncer = new PlaybackSessionSyncer(
          audiobookSyncClient,
          podcastRepository,
          libraryRepository,
          formatHelpers,
          mediaFormatter,
          deviceInfo,
          serverApi,
          jsonCodec,
          playerStateHolder,
          sessionBridge,
          userPreferences);

      ServerApi serverApi2 = (ServerApi) component.serverApi.get();
      FormatHelpers formatHelpers2 = new FormatHelpers((byte) 1);
      Pair sessionPair = component.sessionPair();
      PlayerStateHolder playerStateHolder2 = (PlayerStateHolder) component.playerStateHolder.get();

      ProgressSyncer progressSyncer = new ProgressSyncer(serverApi2, formatHelpers2, sessionPair, playerStateHolder2);

      Context context = component.contextModule.context;
      CompositeValue composite = new CompositeValue(context);

      return new CacheStore(
          playerHolder,
          playbackSessionSyncer,
          progressSyncer,
          composite);

    }
    else if (idClone == 34) {
      // This branch, like the socket and admin branches below, calls AppScopes.create itself to
      // get its scope.
      return new LibraryCoordinator(
          component.libraryItemsFetcher(),
          component.libraryRepository(),
          AppScopes.create());

    }
    else if (idClone == 35) {
      return new MutexRunner();

    }
    else if (idClone == 36) {
      // Wires the socket event handler from API requests, the socket manager wrapped in a
      // FactoryHolder, a CoordinatorRef, a scope, the JSON codec and a FormatHelpers.
      ServerApi serverApi = (ServerApi) component.serverApi.get();
      ApiRequestFactory apiRequests = new ApiRequestFactory(serverApi, (byte) 0);

      SocketManager socketManager = (SocketManager) component.socketManager.get();
      FactoryHolder socketHolder = new FactoryHolder(socketManager);

      LibraryCoordinator libraryCoordinator = (LibraryCoordinator) component.libraryCoordinator.get();
      libraryCoordinator.getClass();
      CoordinatorRef coordinatorRef = new CoordinatorRef();
      // The coordinator is placed into the reference through its field right after construction.
      coordinatorRef.coordinator = libraryCoordinator;

      CoroutineScope scope = AppScopes.create();
      Json jsonCodec = (Json) component.jsonCodec.get();

      FormatHelpers formatHelpers = new FormatHelpers((byte) 27);

      return new SocketEventHandler(apiRequests, socketHolder, coordinatorRef, scope, jsonCodec, formatHelpers);
    }
    else if (idClone == 37) {
      AudiobookSyncClient audiobookSyncClient = component.audiobookSyncClient();
      CoroutineScope scope = AppScopes.create();
      SocketState Markwon = (SocketState) component.socketState.get();

      return new SocketManager(audiobookSyncClient, scope, Markwon);
    }
    else if (idClone == 38) {
      return new SocketState();
    }
    else if (idClone == 39) {
      SocketManager socketManager = (SocketManager) component.socketManager.get();
      FactoryHolder socketHolder = new FactoryHolder(socketManager);
      Json jsonCodec = (Json) component.jsonCodec.get();
      CoroutineScope scope = AppScopes.create();
      LibraryCoordinator libraryCoordinator = (LibraryCoordinator) component.libraryCoordinator.get();
      LibraryItemsFetcher libraryItemsFetcher = component.libraryItemsFetcher();
      LibraryRepository library = component.libraryRepository();
      MutexRunner mutexRunner = (MutexRunner) component.mutexRunner.get();

      return new LibraryAdminRepository(
          socketHolder,
          jsonCodec,
          scope,
          libraryCoordinator,
          libraryItemsFetcher,
          library,
          mutexRunner);
    }
    else if (idClone == 40) {
      // Reads user preferences from the app database.
      AppDatabase userPreferences = (AppDatabase) component.userPreferences.get();
      userPreferences.getClass();
      return new PreferenceReader(userPreferences);
    }
    else if (idClone == 41) {
      return "0.6.0";

    }
    else if (idClone == 42) {
      // Media3's default notification provider, with the app's notification icon as its small
      // icon.
      Context context = component.contextModule.context;

      DefaultMediaNotificationProvider notificationProvider = new DefaultMediaNotificationProvider(context);
      notificationProvider.setSmallIcon(R.drawable.ic_notification);
      return notificationProvider;

    }
    else if (idClone == 43) {
      // Builds the media session callback. The left, right and extra buttons are kept in that
      // order, and the available commands are the library's default session and library commands
      // plus the buttons' own commands.
      LazyRef callbackLazy = LazyRef.of(component.notificationProvider);
      List buttons = ListFactory.ofArray(new CommandButton[] {
          PlayerNotificationProvider.LEFT_BUTTON,
          PlayerNotificationProvider.RIGHT_BUTTON,
          PlayerNotificationProvider.EXTRA_BUTTON });

      SessionCommands channels = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS;
      channels.getClass();
      ImmutableSet baseCommands = channels.commands;

      // Copies the defaults into a HashSet so button commands can be added; a command already
      // present is not duplicated.
      HashSet commands = new HashSet(baseCommands);

      // Adds the session command of every button that has one
      Iterator it = buttons.iterator();
      while (it.hasNext()) {
        Object next = it.next();
        CommandButton button = (CommandButton) next;

        SessionCommand channel = button.sessionCommand;

        // A button without a session command adds nothing.
        if (channel != null) {
          commands.add(channel);
        }
      }

      SessionCommands available = new SessionCommands.Builder().addSessionCommands(commands).build();
      return new SessionCallback(available, buttons, callbackLazy);

    }
    // Reached only for ids from -128 to -1 and from 44 to 127, since every id from 0 through 43
    // returns above.
    throw new AssertionError(idClone);
  }
}
