/*
 * Creates view-model-scope objects in one of two ways, chosen by the kind byte given at
 * construction. Kind 0 finds the Application behind a ComponentActivity, gets its singleton
 * component through an entry point, and returns a RetainedComponentHolder that pairs a new
 * retained component with saved state read from the creation extras. Any other kind builds a view
 * model component from a ComponentSource. It then looks up the requested class by name in two
 * maps, one of providers and one of assisted factories. Exactly one map may hold the class; the
 * view model is created from that entry and gets a closeable that notifies clear listeners.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;
import kotlin.jvm.functions.Function1;
import javax.inject.Provider;
import dagger.internal.MapBuilder;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class HiltViewModelFactory implements ViewModelFactory {
    /**
     * Read only in create: 0 selects the retained-holder branch and every other value the
     * view-model branch. The host cast depends on it, so a mismatched host fails with
     * ClassCastException.
     */
    public final byte kind;
    /**
     * A ComponentActivity when kind is 0, otherwise a ComponentSource.
     */
    public final Object host;

    /**
     * kind 0 treats host as a ComponentActivity and builds a RetainedComponentHolder; any other value
     * treats host as a ComponentSource and creates a view model.
     */
    public HiltViewModelFactory(Object obj, byte kind) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                // Built from the extras before the Application lookup, so it exists even if that
                // lookup fails later.
                SavedStateHolder savedStateHolder = new SavedStateHolder(extras);
                Context applicationContext = ((ComponentActivity) this.host).getApplicationContext();
                Application application;
                // An application context that is already an Application skips the unwrapping loop.
                if (!(applicationContext instanceof Application)) {
                    // Unwrap context wrappers until the Application is reached
                    Context context = applicationContext;
                    do {
                        // Reaching a context that is neither an Application nor a ContextWrapper
                        // ends the search. Errors.fail is called with the original context, and
                        // create then returns null.
                        if (!(context instanceof ContextWrapper)) {
                            Errors.fail(applicationContext, "Could not find an Application in the given context: ");
                            return null;
                        }
                        // Each step moves one wrapper inward. For example, a wrapper around a
                        // wrapper around the Application takes two steps.
                        context = ((ContextWrapper) context).getBaseContext();
                    } while (!(context instanceof Application));
                    application = (Application) context;
                } else {
                    application = (Application) applicationContext;
                }
                // The entry point is resolved against the Application, so all activities of one
                // process share the same singleton component.
                SingletonComponent singletonComponent = ((SingletonComponent) (RetainedComponentEntryPoint) EntryPointLookup.get(RetainedComponentEntryPoint.class, application)).singletonComponent;
                RetainedComponent retainedComponent = new RetainedComponent(singletonComponent);
                // The new retained component and the saved state holder are returned together as
                // the result.
                return new RetainedComponentHolder(retainedComponent, savedStateHolder);
            default:
                // Fresh for each created view model; its dispatchCleared is wired to the view
                // model at the end.
                ClearListeners clearListeners = new ClearListeners();
                ComponentSource source = (ComponentSource) this.host;
                SavedStateHandleSupport.createSavedStateHandle(extras);
                Class<ViewModelMapsEntryPoint> entryPointClass = ViewModelMapsEntryPoint.class;
                // The new view model component is built on the singleton and retained components
                // the source carries.
                ViewModelComponentImpl component = new ViewModelComponentImpl((SingletonComponent) source.singleton, (RetainedComponent) source.retained);
                ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) (ViewModelMapsEntryPoint) EntryPointLookup.get(entryPointClass, component);
                // getClass throws NullPointerException if the entry point lookup gave null, so a
                // missing component fails here before any provider field is read.
                viewModelComponent.getClass();
                // The expected size matches the 35 entries added below; keep both in step when a
                // binding is added or removed.
                Checks.checkNonNegative("expectedSize", 35);
                MapBuilder providers = MapBuilder.newMapBuilder(35);
                // Keys are fully qualified class names, matched later against cls.getName(). A
                // class is found only if it was registered under its exact runtime name.
                providers.put(ItemsLoader.class.getName(), viewModelComponent.viewModelProvider1);
                providers.put(HomeViewModel.class.getName(), viewModelComponent.viewModelProvider2);
                providers.put(AuthSettingsViewModel.class.getName(), viewModelComponent.viewModelProvider3);
                providers.put(FeedViewModel.class.getName(), viewModelComponent.viewModelProvider4);
                providers.put(TokenHolder.class.getName(), viewModelComponent.viewModelProvider5);
                providers.put(MetadataProviderViewModel.class.getName(), viewModelComponent.viewModelProvider6);
                providers.put(PodcastEditViewModel.class.getName(), viewModelComponent.viewModelProvider7);
                providers.put(StateViewModel.class.getName(), viewModelComponent.viewModelProvider8);
                providers.put(LibraryViewModel.class.getName(), viewModelComponent.viewModelProvider9);
                providers.put(PodcastUpdater.class.getName(), viewModelComponent.viewModelProvider10);
                providers.put(LogsViewModel.class.getName(), viewModelComponent.viewModelProvider11);
                providers.put(ItemLoaderHolder.class.getName(), viewModelComponent.viewModelProvider12);
                providers.put(NotificationHolder.class.getName(), viewModelComponent.viewModelProvider13);
                providers.put(ImageLoaderHolder.class.getName(), viewModelComponent.viewModelProvider14);
                providers.put(SyncHolder.class.getName(), viewModelComponent.viewModelProvider15);
                providers.put(SessionCoordinator.class.getName(), viewModelComponent.viewModelProvider16);
                providers.put(SessionHolder.class.getName(), viewModelComponent.viewModelProvider17);
                providers.put(ControllerLoader.class.getName(), viewModelComponent.viewModelProvider18);
                providers.put(TimeRangeViewModel.class.getName(), viewModelComponent.viewModelProvider19);
                providers.put(TimeRangeHolder.class.getName(), viewModelComponent.viewModelProvider20);
                providers.put(NotificationHolder1.class.getName(), viewModelComponent.viewModelProvider21);
                providers.put(ListViewModel.class.getName(), viewModelComponent.viewModelProvider22);
                providers.put(LibraryHolder.class.getName(), viewModelComponent.viewModelProvider23);
                providers.put(ApiKeysViewModel.class.getName(), viewModelComponent.viewModelProvider53);
                providers.put(SchedulerViewModel.class.getName(), viewModelComponent.viewModelProvider54);
                providers.put(RssFeedsViewModel.class.getName(), viewModelComponent.viewModelProvider44);
                providers.put(PlayerViewModel.class.getName(), viewModelComponent.viewModelProvider33);
                // account admin
                providers.put(UserListModel.class.getName(), viewModelComponent.viewModelProvider48);
                providers.put(SessionViewModel.class.getName(), viewModelComponent.viewModelProvider49);
                providers.put(OpenSessionViewModel.class.getName(), viewModelComponent.viewModelProvider50);
                providers.put(ServerSettingsViewModel.class.getName(), viewModelComponent.viewModelProvider51);
                providers.put(SettingsViewModel.class.getName(), viewModelComponent.viewModelProvider29);
                providers.put(AccountViewModel.class.getName(), viewModelComponent.viewModelProvider30);
                providers.put(DownloadsViewModel.class.getName(), viewModelComponent.viewModelProvider37);
                providers.put(HomeScreenViewModel.class.getName(), viewModelComponent.viewModelProvider25);
                // Null when the class has no plain provider. Only the Provider is fetched here; no
                // instance is created unless this branch is chosen below.
                Provider provider = (Provider) providers.build().get(cls.getName());
                CreationExtras.Key callbackKey = CreationCallbacks.callbackKey;
                // The creation callback is optional in the extras and is null when the caller
                // supplied none.
                Function1 callback = (Function1) extras.get(callbackKey);
                // A second lookup on the same component gives access to the assisted factory
                // providers.
                ViewModelComponentImpl assistedComponent = (ViewModelComponentImpl) (ViewModelMapsEntryPoint) EntryPointLookup.get(ViewModelMapsEntryPoint.class, component);
                assistedComponent.getClass();
                // Same sizing rule as for the provider map: 15 matches the 15 factory entries
                // below.
                Checks.checkNonNegative("expectedSize", 15);
                MapBuilder factories = MapBuilder.newMapBuilder(15);
                // Unlike the provider map, each factory provider's get() runs here, so all 15
                // factories are obtained on every create call, whichever class is requested.
                factories.put(ConnectionViewModel.class.getName(), assistedComponent.assistedFactoryProvider1.get());
                factories.put(StateHolderViewModel.class.getName(), assistedComponent.assistedFactoryProvider2.get());
                factories.put(EpisodeViewModel.class.getName(), assistedComponent.assistedFactoryProvider3.get());
                factories.put(EditItemViewModel.class.getName(), assistedComponent.assistedFactoryProvider4.get());
                factories.put(EditEpisodeViewModel.class.getName(), assistedComponent.assistedFactoryProvider5.get());
                factories.put(AddPodcastViewModel.class.getName(), assistedComponent.assistedFactoryProvider6.get());
                // Some keys are literal strings rather than class names. They match only a class
                // whose getName returns exactly that string.
                factories.put("jw1", assistedComponent.assistedFactoryProvider7.get());
                factories.put(UserEditViewModel.class.getName(), assistedComponent.assistedFactoryProvider8.get());
                factories.put("un2", assistedComponent.assistedFactoryProvider9.get());
                factories.put(LibraryEditViewModel.class.getName(), assistedComponent.assistedFactoryProvider10.get());
                factories.put("js3", assistedComponent.assistedFactoryProvider11.get());
                factories.put(ItemDownloadViewModel.class.getName(), assistedComponent.assistedFactoryProvider12.get());
                factories.put("o85", assistedComponent.assistedFactoryProvider13.get());
                factories.put("cu5", assistedComponent.assistedFactoryProvider14.get());
                factories.put("l87", assistedComponent.assistedFactoryProvider15.get());
                Object factory = factories.build().get(cls.getName());
                BaseViewModel viewModel;
                // Decision table: provider only and no callback gives provider.get(). Factory plus
                // callback gives callback.invoke(factory). Both entries, neither entry, a callback
                // without a factory, or a factory without a callback all throw.
                if (factory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    // The cast assumes every bound provider yields a BaseViewModel, which is
                    // needed for addCloseable below.
                    viewModel = (BaseViewModel) provider.get();
                } else if (provider != null) {
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                } else if (callback == null) {
                    throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                } else {
                    // The callback receives the assisted factory and must return the finished view
                    // model; the factory itself is never called here.
                    viewModel = (BaseViewModel) callback.invoke(factory);
                }
                // Notify the clear listeners once the view model is cleared
                Closeable closeable = clearListeners::dispatchCleared;
                // Guards against a provider or callback that returned null, failing before the
                // closeable is attached.
                viewModel.getClass();
                // When the view model is cleared, its closeables run, and this one dispatches
                // cleared to the listeners created above.
                viewModel.addCloseable(closeable);
                return viewModel;
        }
    }
}
