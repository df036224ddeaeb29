/*
 * Acts as the ViewModel for one item screen, keyed by the id taken from ScreenArgs. The
 * constructor combines five flows: the repository item, a local item query, a download row, the
 * download provider's flows and the session's progress. It merges the combined flow with the
 * mutable uiState and exposes the result as state. That state is started in the ViewModel scope
 * with Timeout(5000, Long.MAX_VALUE) and an empty initial UiState. onAction reads state and
 * switches uiState between Idle, Loading and Ready with compare-and-set loops. It also launches
 * coroutines for download results, refresh and selection.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateHolderViewModel extends BaseViewModel implements ViewModelState {
    public final ServerApi apiClient;

    public final String id;

    /**
     * Screen-level view state. It starts as Idle, and within this class only onAction's
     * compare-and-set loops change it.
     */
    public final MutableStateFlow uiState;

    public final ModuleRegistry registry;

    /**
     * The combined UI state read by onAction. It holds the initial empty UiState until pagerFlow
     * first emits.
     */
    public final StateFlow state;

    public StateHolderViewModel(ModuleRegistry registry, ServerApi apiClient, ScreenArgs screenArgs) {
        // Calling getClass on apiClient here, and on id below, throws NullPointerException if
        // either is null, before any flow is built.
        apiClient.getClass();
        this.registry = registry;
        this.apiClient = apiClient;
        this.id = screenArgs.id;
        this.uiState = SealedMarkers.stateOf(Idle.INSTANCE);
        id.getClass();
        LibraryRepository source = (LibraryRepository) registry.source;
        FlowMapper obsItem = source.observeItem(id);
        CombinedSource store = source.store;
        LocalDataDao dao = (LocalDataDao) store.dao;
        ItemRowMapper r = ItemRowMapper.INSTANCE;
        MappedSource l = FlowUtils.wrap(new ItemQuery(dao, id, new Lookup((byte) 16)));
        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
        IoDispatcher io = IoDispatcher.io;
        FlowMapper obsLib = FlowUtils.flowOn(l, io);
        StoreFlow storeFlow = new StoreFlow(obsLib, store, (byte) 6);
        Mapper ready = new Mapper(3, null, (byte) 0);
        PrefEntry obsLibrary = new PrefEntry(obsItem, storeFlow, ready, (byte) 25);
        LocalDataDao local = (LocalDataDao) ((LibraryDatabase) registry.libraryDatabase).dao;
        ProgressRowMapper value = ProgressRowMapper.INSTANCE;
        MappedSource o = FlowUtils.wrap(new ItemMapper(local, id, new DownloadKey((byte) 25)));
        FlowMapper obsDownload = new FlowMapper(o, io, (byte) 1);
        ProgressFlow progress = (ProgressFlow) ((SessionHolder) registry.session).current;
        DownloadRepository provider = (DownloadRepository) registry.state;
        StateFlow download = provider.downloadFlow;
        PrefEntry play = provider.combinedFlow;
        Handler handler = new Handler(registry, id, null);
        // The five upstreams that handler combines, in the order they are passed to
        // CombinedSource.
        Flow[] flows = new Flow[] { obsLibrary, obsDownload, download, play, progress };
        CombinedSource combined = new CombinedSource(flows, handler, (byte) 22);
        Mapper transform = new Mapper(3, null, (byte) 1);
        PrefEntry pagerFlow = new PrefEntry(combined, uiState, transform, (byte) 25);
        CoroutineScope scope = ViewModelScopes.of(this);
        Timeout timeout = new Timeout(5000L, Long.MAX_VALUE);
        UiState initial = new UiState(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, false, false, null, null, null, 2097151);
        this.state = StateFlows.stateIn(pagerFlow, scope, timeout, initial);
    }

    /**
     * Reads loaded and viewState from state before dispatching, so a launched download handler
     * sees the values current when the action arrived.
     */
    public final void onAction(UiAction action) {
        StateFlow uiState = this.state;
        UiState siblings = (UiState) uiState.getValue();
        boolean loaded = siblings.loaded;
        ViewSnapshot viewState = ((UiState) uiState.getValue()).viewState;
        // Success and failure both launch ScaleTransitionRunner and differ only in the variant
        // byte, 0 or 1. Any other result type goes to throwUnknown.
        if (action instanceof DownloadEvent) {
            DownloadResult result = ((DownloadEvent) action).downloadEvent;
            if (result instanceof DownloadSuccess) {
                Coroutines.launch(ViewModelScopes.of(this), null, new ScaleTransitionRunner(this, loaded, viewState, null, (byte) 0), 3);
            } else if (result instanceof DownloadFailure) {
                Coroutines.launch(ViewModelScopes.of(this), null, new ScaleTransitionRunner(this, loaded, viewState, null, (byte) 1), 3);
            } else {
                Unreachable.throwUnknown();
            }
        } else if (action instanceof Refresh) {
            MutableStateFlow pagerState = this.uiState;
            Object impl;
            // compareAndSet succeeds only if no other writer changed the value since it was read,
            // so the loop retries until Loading is stored. Loading is stored before the refresh
            // coroutine starts.
            while (true) {
                impl = pagerState.getValue();
                ViewState viewState_ = (ViewState) impl;
                ViewState v = Loading.INSTANCE;
                if (!pagerState.compareAndSet(impl, v)) {
                    continue;
                }
                break;
            }
            Coroutines.launch(ViewModelScopes.of(this), null, new GeneratedFeedAction(this, action, null, (byte) 0), 3);
        } else if (action instanceof Select) {
            MutableStateFlow a2 = this.uiState;
            while (true) {
                Object value = a2.getValue();
                ViewState viewState_ = (ViewState) value;
                ViewState v = Ready.INSTANCE;
                if (!a2.compareAndSet(value, v)) {
                    continue;
                }
                break;
            }
            Coroutines.launch(ViewModelScopes.of(this), null, new GeneratedFeedAction(this, action, null, (byte) 1), 3);
        } else if (action.equals(Clear.INSTANCE)) {
            MutableStateFlow pagerState = this.uiState;
            Object impl;
            while (true) {
                impl = pagerState.getValue();
                ViewState viewState_ = (ViewState) impl;
                ViewState v = Idle.INSTANCE;
                if (!pagerState.compareAndSet(impl, v)) {
                    continue;
                }
                break;
            }
        } else {
            Unreachable.throwUnknown();
        }
    }
}
