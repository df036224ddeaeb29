/*
 * Tests the custom metadata providers view model and the tag names list model against a running
 * server. start signs in, builds a LibraryStore from the signed-in API and settings, and launches
 * collection of the provider state in the test scope. Each test sends intents or events and blocks
 * in awaitValue until the state flow meets a predicate. It then reads the server through
 * ApiCall.value to confirm the change is stored there.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Predicate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AudiobookSyncClient;
import unnamed.CustomMetadataProviderDto;
import unnamed.CustomMetadataProviderRequest;
import unnamed.CustomMetadataProvidersResponse;
import unnamed.LibraryStore;
import unnamed.DescriptionChanged;
import unnamed.ItemApiClient;
import unnamed.ListActionDone;
import unnamed.ListViewModel;
import unnamed.ConfirmDelete;
import unnamed.ConfirmRename;
import unnamed.DraftChanged;
import unnamed.NamesUiState;
import unnamed.StartRename;
import unnamed.TagNames;
import unnamed.TagsResponse;
import unnamed.LoadProviders;
import unnamed.MetadataErrorCode;
import unnamed.MetadataProviderState;
import unnamed.MetadataProviderViewModel;
import unnamed.NameChanged;
import unnamed.NetworkCustomMetadataProvider;
import unnamed.ProviderUrlChanged;
import unnamed.RequestDelete;
import unnamed.RequestProviderDelete;
import unnamed.SaveProvider;
import unnamed.ServerApi;
import unnamed.StatusError;
import unnamed.TagFilterSession;

/** The custom metadata providers screen: its view model over the custom metadata repository (LibraryStore) and ServerApi, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MetadataProvidersTest extends StandInServerTest {
    private ServerApi api;
    private MetadataProviderViewModel model;
    private LibraryStore repository;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        NetworkChainTest.SignedIn signedIn = NetworkChainTest.SignedIn.at(server, scope);
        AudiobookSyncClient settings = signedIn.settings();
        api = signedIn.api();
        // One LibraryStore backs both the provider model and the names list in the second test;
        // its tag session and item client share the same settings.
        repository = new LibraryStore(api, new TagFilterSession(settings, api), new ItemApiClient(settings, RuntimeEnvironment.getApplication()));
        model = new MetadataProviderViewModel(repository);
        // the screen collects the state; collecting starts the first load
        FlowKt.launchIn(model.getState(), scope);
    }

    /**
     * Blocks until the state flow holds a value matching done, and returns that value.
     */
    private MetadataProviderState await(Predicate<MetadataProviderState> done) throws InterruptedException {
        return awaitValue(model.getState(), done);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsProvidersAndAddsOneThatTheServerHolds() throws Exception {
        // one provider already on the server is listed
        ApiCall.value(c -> api.createCustomMetadataProvider(new CustomMetadataProviderRequest("Shelf", "https://shelf.example", null), (Continuation) c));
        // Reloads explicitly, since the first load started in start may have run before the
        // provider existed.
        model.onIntent(LoadProviders.INSTANCE);
        assertEquals("Shelf", await(s -> !s.getProviders().isEmpty()).getProviders().get(0).getName());

        // a blank name is refused on the form, before any request
        model.onIntent(new ProviderUrlChanged("https://meta.example/api "));
        model.onIntent(SaveProvider.INSTANCE);
        // The status is read at once without awaiting, since the blank-name check sets the error
        // before any request.
        assertEquals(MetadataErrorCode.CustomMetadataProviderNameRequired, ((StatusError) model.getState().getValue().getStatus()).getCode());

        model.onIntent(new NameChanged("  Local catalogue "));
        model.onIntent(new DescriptionChanged("Bearer k1"));
        model.onIntent(SaveProvider.INSTANCE);
        // Waits for two providers; the new one is second, after Shelf.
        List<CustomMetadataProviderDto> shown = await(s -> s.getProviders().size() == 2).getProviders();
        assertEquals(2, shown.size());
        assertEquals("Local catalogue", shown.get(1).getName());
        assertEquals("https://meta.example/api", shown.get(1).getUrl());

        // the server holds it, trimmed, with the form's description as its auth header value
        List<NetworkCustomMetadataProvider> held = ((CustomMetadataProvidersResponse) ApiCall.value(c -> api.getCustomMetadataProviders((Continuation) c))).getProviders();
        assertEquals(2, held.size());
        // The same id in the model's list and in the server's response ties both to one record.
        assertEquals(shown.get(1).getId(), held.get(1).getId());
        assertEquals("https://meta.example/api", held.get(1).getUrl());
        // The form's description is stored as the provider's apiKey.
        assertEquals("Bearer k1", held.get(1).getApiKey());

        // the first one deleted after its confirmation: gone from the server and, reloaded, from the list
        model.onIntent(new RequestProviderDelete(shown.get(0)));
        model.onIntent(ConfirmDelete.INSTANCE);
        assertEquals("Local catalogue", await(s -> s.getProviders().size() == 1).getProviders().get(0).getName());
        held = ((CustomMetadataProvidersResponse) ApiCall.value(c -> api.getCustomMetadataProviders((Continuation) c))).getProviders();
        // Only the new provider's id remains on the server.
        assertEquals(List.of(shown.get(1).getId()), held.stream().map(NetworkCustomMetadataProvider::getId).toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void namesScreenListsTheServerTagsAndRenamesOneThere() throws Exception {
        // Collecting uiState in the test scope starts the names list's first load.
        ListViewModel names = new ListViewModel(new TagNames(repository));
        FlowKt.launchIn(names.getUiState(), scope);
        Predicate<NamesUiState> listed = s -> !s.getNames().isEmpty();
        // The server's tags come back sorted alphabetically.
        assertEquals(List.of("calm", "dark", "lecture", "nature", "weekly"), awaitNames(names, listed).getNames());

        // the draft is trimmed; the server renames the tag on its two items and the list reloads
        names.handleEvent(new StartRename("calm"));
        names.handleEvent(new DraftChanged("  quiet "));
        names.handleEvent(ConfirmRename.INSTANCE);
        NamesUiState done = awaitNames(names, s -> s.getNames().contains("quiet"));
        // The status records the count of changed items, two here.
        assertEquals(new ListActionDone(2, false), done.getStatus());
        // quiet takes calm's place in sorted order.
        assertEquals(List.of("dark", "lecture", "nature", "quiet", "weekly"), done.getNames());
        // The raw cast reads the tags field of the response as a list of strings.
        List<String> held = (List<String>) ((TagsResponse) ApiCall.value(c -> api.getTags((Continuation) c))).tags;
        assertTrue(held.contains("quiet") && !held.contains("calm"));

        // a tag deleted after its confirmation (its name encoded in the path) leaves the server and the list
        names.handleEvent(new RequestDelete("dark"));
        names.handleEvent(ConfirmDelete.INSTANCE);
        // Waits until dark leaves the list; the rest keep their sorted order.
        assertEquals(List.of("lecture", "nature", "quiet", "weekly"), awaitNames(names, s -> !s.getNames().contains("dark")).getNames());
        held = (List<String>) ((TagsResponse) ApiCall.value(c -> api.getTags((Continuation) c))).tags;
        assertTrue(!held.contains("dark") && held.contains("quiet"));
    }

    /**
     * Same wait as await, over the names list's state flow.
     */
    private NamesUiState awaitNames(ListViewModel names, Predicate<NamesUiState> done) throws InterruptedException {
        return awaitValue(names.getUiState(), done);
    }
}
