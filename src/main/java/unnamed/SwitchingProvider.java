/*
 * Returns, on each get() call, an object chosen by the group and index fixed when the provider is
 * constructed. Group 0 treats the holder as a ServiceHolder and wires media3 session pieces: a
 * session token for PlaybackService, a session controller whose setup is posted to a looper, and
 * the objects that consume them. Any other group treats the holder as a ModuleHolder and assembles
 * objects from providers and factory methods on the component or holder. Some indices return
 * wrappers around this provider instead of a finished value. An index with no case throws
 * AssertionError carrying that index.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.PendingController;
import androidx.media3.session.SessionController;
import androidx.media3.session.SessionToken;
import dev.halim.shelfdroid.media.service.PlaybackService;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SwitchingProvider implements Provider {
    /**
     * get() only distinguishes 0 from any other value.
     */
    public final byte group;
    public final AppComponent component;
    public final ComponentHolder holder;
    public final byte index;

    public SwitchingProvider(AppComponent component, ComponentHolder holder, int index, byte group) {
        this.group = group;
        this.component = component;
        this.holder = holder;
        // Narrowing cast: an index of 200 would be stored as -56, find no case and throw
        // AssertionError(-56).
        this.index = (byte) index;
    }

    @Override
    public final Object get() {
        byte group = this.group;
        byte index = this.index;
        ComponentHolder holder = this.holder;
        AppComponent component = this.component;
        // Only group 0 has its own branch. Every other value, negatives included, falls to default
        // and treats holder as a ModuleHolder, so a holder of the wrong kind fails with
        // ClassCastException at that cast.
        switch (group) {
            case 0: {
                AppModule appModule = component.appModule;
                // The cast runs before the inner switch, so even case 0, which uses neither the
                // holder nor appModule, needs a ServiceHolder.
                ServiceHolder serviceHolder = (ServiceHolder) holder;
                switch (index) {
                    case 0:
                        return new EmptyProvider();
                    case 1: {
                        // The session provider's result is cast; a different type throws
                        // ClassCastException before LibrarySource is built.
                        SessionProvider sessionProvider = (SessionProvider) serviceHolder.sessionProvider.get();
                        return new LibrarySource(sessionProvider);
                    }
                    case 2: {
                        Context context = appModule.context;
                        // The connection token comes from the holder's connectorProvider and must
                        // be a SessionToken.
                        SessionToken connector = (SessionToken) serviceHolder.connectorProvider.get();
                        Bundle connectionHints = Bundle.EMPTY;
                        ControllerListener listener = new ControllerListener((byte) 13);
                        // This one looper is shared by the pending controller, the session
                        // controller and the Handler that runs initialisation.
                        Looper looper = LooperUtils.currentLooper();
                        PendingController pending = new PendingController(looper);
                        BitmapLoader loader;
                        // A caching bitmap loader over a DataSourceBitmapLoader is built only when
                        // isLegacy accepts the token; otherwise the controller receives null.
                        if (SessionController.isLegacy(connector)) {
                            DataSourceBitmapLoader contextSource = new DataSourceBitmapLoader(context);
                            CacheBitmapLoader cachedSource = new CacheBitmapLoader(contextSource);
                            loader = cachedSource;
                        } else {
                            loader = null;
                        }
                        SessionController controller = new SessionController(context, connector, connectionHints, listener, looper, pending, loader);
                        // ControllerInitTask is posted to a Handler on that looper, so it runs
                        // after get() returns, on the looper's thread. The value returned is the
                        // pending object, not the controller itself.
                        LooperUtils.post(new Handler(looper), new ControllerInitTask(pending, controller, (byte) 0));
                        return pending;
                    }
                    case 3: {
                        Context context = appModule.context;
                        // An explicit ComponentName ties the token to PlaybackService inside the
                        // app's own context.
                        ComponentName name = new ComponentName(context, PlaybackService.class);
                        return new SessionToken(context, name);
                    }
                    case 4: {
                        // The holder's token is passed through LazyRef.of instead of being fetched
                        // with get() as in case 1.
                        LazyRef token = LazyRef.of(serviceHolder.token);
                        PlaybackController controller = (PlaybackController) component.playbackControllerProvider.get();
                        return new SessionProvider(token, controller);
                    }
                    default:
                        // Group 0 handles indices 0 to 4 only; index 5, for example, throws
                        // AssertionError(5).
                        throw new AssertionError(index);
                }
            }
            default: {
                // This cast runs for every module index before dispatch, so all of them need a
                // ModuleHolder.
                ModuleHolder moduleHolder = (ModuleHolder) holder;
                switch (index) {
                    case 0: {
                        AppComponent app = moduleHolder.component;
                        // The api is unwrapped from the ServerGateway that apiProvider returns.
                        // Many cases below repeat this get-and-cast, and any other type throws
                        // ClassCastException.
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // Cases 0 and 1 take the same api and mediaFormatter pair but wrap it in
                        // different repositories: CompositeSource here, NotificationRepository in
                        // case 1.
                        CompositeSource source = new CompositeSource(api, prefs);
                        return new ItemsLoader(source);
                    }
                    case 1: {
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        NotificationRepository repository = new NotificationRepository(api, prefs);
                        return new HomeViewModel(repository);
                    }
                    case 2: {
                        ServerApi api = ((ServerGateway) moduleHolder.component.apiProvider.get()).api;
                        // Cases 2 and 4 both build AuthSessionService over the api and differ only
                        // in the byte tag, 1 here and 2 there.
                        AuthSessionService useCase = new AuthSessionService(api, (byte) 1);
                        return new AuthSettingsViewModel(useCase);
                    }
                    case 3: {
                        // Reading the static field forces Repository's class initialisation.
                        Object companion = Repository.COMPANION;
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // PrefsReader gets tag 0 here, while cases 9 and 11 build it with tag 2.
                        PrefsReader reader = new PrefsReader(prefs, (byte) 0);
                        Repository dataSource = new Repository(api, reader);
                        Context context = moduleHolder.component.appModule.context;
                        // A fresh AppModule is built from the component's context with false,
                        // instead of reusing the component's own appModule.
                        AppModule module = new AppModule(context, false);
                        MultiTypeHolder config = new MultiTypeHolder(module, (byte) 27);
                        return new FeedViewModel(dataSource, config);
                    }
                    case 4: {
                        ServerApi api = ((ServerGateway) moduleHolder.component.apiProvider.get()).api;
                        AuthSessionService useCase = new AuthSessionService(api, (byte) 2);
                        return new TokenHolder(useCase);
                    }
                    case 5: {
                        // Cases 5, 7 and 21 call libraryStore() on this provider's component, not
                        // on moduleHolder.component.
                        LibraryStore store = component.libraryStore();
                        return new MetadataProviderViewModel(store);
                    }
                    case 6: {
                        // Reading the static field forces Repository's class initialisation.
                        Object companion = Repository.COMPANION;
                        ServerApi api = ((ServerGateway) moduleHolder.component.apiProvider.get()).api;
                        // Here Repository is built over a RepositoryBundle; case 3 builds it over
                        // a PrefsReader.
                        RepositoryBundle bundle = moduleHolder.repositoryBundle();
                        Repository dataSource = new Repository(api, bundle);
                        return new PodcastEditViewModel(dataSource);
                    }
                    case 7: {
                        LibraryStore store = component.libraryStore();
                        return new StateViewModel(store);
                    }
                    case 8: {
                        CatalogRepository store = component.itemStore();
                        return new LibraryViewModel(store);
                    }
                    case 9: {
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        RepositoryBundle bundle = moduleHolder.repositoryBundle();
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // The formatter provider is read twice. One result goes straight into
                        // ConfigSource, the other through a PrefsReader.
                        ItemApiClient readerPrefs = (ItemApiClient) moduleHolder.component.mediaFormatter.get();
                        PrefsReader reader = new PrefsReader(readerPrefs, (byte) 2);
                        ConfigSource config = new ConfigSource(prefs, reader);
                        PodcastRepository podcasts = app.podcastRepository();
                        // Unlike cases 14 and 20, CompositeRepository is created with the no-arg
                        // constructor, and its five fields are assigned one by one before it is
                        // handed on.
                        CompositeRepository repository = new CompositeRepository();
                        repository.api = api;
                        repository.bundle = bundle;
                        repository.config = config;
                        repository.podcasts = podcasts;
                        // The io dispatcher is cast to CoroutineDispatcher, which throws
                        // ClassCastException if it is any other type.
                        repository.dispatcher = (CoroutineDispatcher) podcasts.ioDispatcher;
                        return new PodcastUpdater(repository);
                    }
                    case 10: {
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // PrefsAccessor gets tag 1 here and tag 2 in case 22.
                        PrefsAccessor accessor = new PrefsAccessor(prefs, (byte) 1);
                        PodcastRepository podcasts = app.podcastRepository();
                        ItemRepository repository = new ItemRepository(api, accessor, podcasts);
                        // SettingsStore receives the DataStore from preferencesProvider, after a
                        // cast, and null for its other two arguments.
                        return new LogsViewModel(repository, new SettingsStore((androidx.datastore.core.DataStore) app.preferencesProvider.get(), null, null));
                    }
                    case 11: {
                        ServerApi api = ((ServerGateway) moduleHolder.component.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) moduleHolder.component.mediaFormatter.get();
                        PrefsReader reader = new PrefsReader(prefs, (byte) 2);
                        // The no-arg RepositoryAdapter has its two fields set directly; cases 16
                        // and 18 use the two-argument constructor with tags 22 and 23.
                        RepositoryAdapter adapter = new RepositoryAdapter();
                        adapter.api = api;
                        adapter.reader = reader;
                        return new ItemLoaderHolder(adapter);
                    }
                    case 12: {
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // SharedRepository gets the api, the formatter and tag 1.
                        SharedRepository repository = new SharedRepository(api, prefs, (byte) 1);
                        return new NotificationHolder(repository);
                    }
                    case 13: {
                        ServerApi api = ((ServerGateway) moduleHolder.component.apiProvider.get()).api;
                        // Only the api field is set on this ImageRepository before it is wrapped.
                        ImageRepository repository = new ImageRepository();
                        repository.api = api;
                        return new ImageLoaderHolder(repository);
                    }
                    case 14: {
                        AppComponent app = moduleHolder.component;
                        CacheStore cache = app.cacheStore();
                        PodcastRepository podcasts = app.podcastRepository();
                        // Cases 14 and 20 both build CompositeRepository from the component's
                        // cache store and podcast repository.
                        CompositeRepository repository = new CompositeRepository(cache, podcasts);
                        return new SyncHolder(repository);
                    }
                    case 15: {
                        // The coordinator's podcast repository comes from this provider's
                        // component, and the session repository's from moduleHolder.component. The
                        // code does not require the two to be the same object.
                        PodcastRepository podcasts = component.podcastRepository();
                        RepositoryBundle bundle = moduleHolder.repositoryBundle();
                        PodcastRepository sessionPodcasts = moduleHolder.component.podcastRepository();
                        SessionRepository sessions = new SessionRepository(bundle, sessionPodcasts);
                        return new SessionCoordinator(podcasts, sessions);
                    }
                    case 16: {
                        PodcastRepository podcasts = moduleHolder.component.podcastRepository();
                        RepositoryAdapter adapter = new RepositoryAdapter(podcasts, (byte) 22);
                        return new SessionHolder(adapter);
                    }
                    case 17: {
                        PodcastRepository podcasts = moduleHolder.component.podcastRepository();
                        SessionRepository sessions = new SessionRepository();
                        sessions.podcasts = podcasts;
                        // The default dispatcher is cast to CoroutineDispatcher; any other type
                        // throws ClassCastException.
                        sessions.dispatcher = (CoroutineDispatcher) podcasts.defaultDispatcher;
                        return new ControllerLoader(sessions);
                    }
                    case 18: {
                        PodcastRepository podcasts = moduleHolder.component.podcastRepository();
                        RepositoryAdapter adapter = new RepositoryAdapter(podcasts, (byte) 23);
                        return new TimeRangeViewModel(adapter);
                    }
                    case 19: {
                        PodcastRepository podcasts = component.podcastRepository();
                        return new TimeRangeHolder(podcasts);
                    }
                    case 20: {
                        AppComponent app = moduleHolder.component;
                        CacheStore cache = app.cacheStore();
                        PodcastRepository podcasts = app.podcastRepository();
                        CompositeRepository composite = new CompositeRepository(cache, podcasts);
                        // This case calls cacheStore() and podcastRepository() twice, once for the
                        // composite and once for ItemRepository. Whether both calls return the
                        // same instances is decided by the component.
                        PlayerRepository player = moduleHolder.playerRepository();
                        AppComponent itemApp = moduleHolder.component;
                        CacheStore itemCache = itemApp.cacheStore();
                        PodcastRepository itemPodcasts = itemApp.podcastRepository();
                        ItemRepository items = new ItemRepository(itemCache, itemPodcasts);
                        // The base URL comes from this provider's component and is cast to String.
                        String baseUrl = (String) component.baseUrlProvider.get();
                        return new NotificationHolder1(composite, player, items, baseUrl);
                    }
                    case 21: {
                        LibraryStore store = component.libraryStore();
                        return new ListViewModel(store);
                    }
                    case 22: {
                        RepositoryBundle bundle = moduleHolder.repositoryBundle();
                        AppComponent app = moduleHolder.component;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        PrefsAccessor accessor = new PrefsAccessor(prefs, (byte) 2);
                        PodcastRepository podcasts = app.podcastRepository();
                        // The holder's bundle is wrapped in a new RepositoryBundle together with
                        // the accessor and podcasts, using tag 26.
                        RepositoryBundle libraryBundle = new RepositoryBundle(bundle, accessor, podcasts, (byte) 26);
                        return new LibraryHolder(libraryBundle);
                    }
                    // Cases 23 to 37, apart from 32, return a wrapper that holds this provider
                    // itself instead of building a value now.
                    case 23:
                        return new Provider23(this);
                    case 24:
                        return new Provider24(this);
                    case 25:
                        return new Provider25(this);
                    case 26:
                        return new Provider26(this);
                    case 27:
                        return new Provider27(this);
                    case 28:
                        return new Provider28(this);
                    case 29:
                        return new Provider29(this);
                    case 30:
                        return new Provider30(this);
                    case 31:
                        return new Provider31(this);
                    case 32:
                        // The library form's assisted factory (LibraryFormArguments kind 20 creates its view model).
                        return new ScopeHolder(new ScopeHolder.Owner(moduleHolder.component::itemStore));
                    case 33:
                        return new Provider33(this);
                    case 34:
                        return new Provider34(this);
                    case 35:
                        return new Provider35(this);
                    case 36:
                        return new Provider36(this);
                    case 37:
                        return new Provider37(this);
                    // The admin screens' view models (metadata admin): API keys, the scheduler overview.
                    case 67:
                        // Cases 67 and 68 take only the unwrapped api.
                        return new ApiKeysViewModel(((ServerGateway) moduleHolder.component.apiProvider.get()).api);
                    case 68:
                        return new SchedulerViewModel(((ServerGateway) moduleHolder.component.apiProvider.get()).api);
                    case 58: {
                        // The RSS feeds screen's view model (libraries admin).
                        AppComponent app = moduleHolder.component;
                        ServerApi api = ((ServerGateway) app.apiProvider.get()).api;
                        ItemApiClient prefs = (ItemApiClient) app.mediaFormatter.get();
                        // The same api instance goes both into LibraryFeedRepository and directly
                        // into the view model.
                        return new RssFeedsViewModel(new LibraryFeedRepository(api, prefs), api);
                    }
                    case 47:
                        // Playback: the player's view model over the component's player and the retained media controller.
                        return PlayerViewModel.create(moduleHolder.component, ((ViewModelComponentImpl) moduleHolder).retained);
                    // account admin: users list, listening sessions, open sessions, server settings
                    case 62:
                        // userPreferences is cast to AppDatabase here and in case 63.
                        return new UserListModel(((ServerGateway) moduleHolder.component.apiProvider.get()).api,
                                (AppDatabase) moduleHolder.component.userPreferences.get());
                    case 63:
                        return SessionViewModel.create(((ServerGateway) moduleHolder.component.apiProvider.get()).api,
                                (AppDatabase) moduleHolder.component.userPreferences.get(),
                                new PreferenceStore((androidx.datastore.core.DataStore) moduleHolder.component.preferencesProvider.get()));
                    case 64:
                        // Cases 64 and 65 take only the unwrapped api.
                        return new OpenSessionViewModel(((ServerGateway) moduleHolder.component.apiProvider.get()).api);
                    case 65:
                        return new ServerSettingsViewModel(((ServerGateway) moduleHolder.component.apiProvider.get()).api);
                    // The settings screens (43) and the account (44).
                    case 43: {
                        AppComponent app = moduleHolder.component;
                        // A single get() call supplies the DataStore to both PreferenceStore and
                        // SessionStore, so the two share that instance.
                        androidx.datastore.core.DataStore dataStore = (androidx.datastore.core.DataStore) app.preferencesProvider.get();
                        return new SettingsViewModel(app.settingsRepository(), new PreferenceStore(dataStore), new SessionStore(dataStore));
                    }
                    case 44:
                        // Here serverApi is cast straight to ServerApi without ServerGateway
                        // unwrapping, and signOut() comes from the component.
                        return new AccountViewModel((ServerApi) moduleHolder.component.serverApi.get(), moduleHolder.component.signOut());
                    case 51:
                        // the downloads list's view model, over the component's download repository
                        return new DownloadsViewModel((DownloadRepository) moduleHolder.component.downloadRepository.get());
                    case 39:
                        // Passes the whole component rather than selected dependencies.
                        return new HomeScreenViewModel(moduleHolder.component);
                    // Indices without a case, such as 38, 40 to 42, 45 or 66, throw AssertionError
                    // carrying the index.
                    default:
                        // The module branch only accepts indices 0 to 38.
                        throw new AssertionError(index);
                }
            }
        }
    }
}
