/*
 * Signs in against the server, builds a StateViewModel over a LibraryStore and drives it only
 * through handleIntent, then checks the result on the server and in the model. A collector
 * launched in the inherited scope keeps the model's state flow running for the whole test. Each
 * server check polls serverGenres while idling the main looper, so work the model posted there can
 * run. A final refresh must bring the model's list to the same genres the server now holds.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.List;
import java.util.function.Predicate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AudiobookSyncClient;
import unnamed.FilterChanged;
import unnamed.GenresResponse;
import unnamed.ItemApiClient;
import unnamed.ItemsViewState;
import unnamed.LibraryStore;
import unnamed.OpenRequested;
import unnamed.RefreshRequested;
import unnamed.SearchChanged;
import unnamed.ServerApi;
import unnamed.SortChanged;
import unnamed.StateViewModel;
import unnamed.SubmitRequested;
import unnamed.TagFilterSession;

/** The genres screen: StateViewModel over the custom metadata repository (LibraryStore), as SwitchingProvider case 7 builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GenresAdminTest extends StandInServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsRenamesAndDeletesTheServerGenres() throws Exception {
        NetworkChainTest.SignedIn signedIn = NetworkChainTest.SignedIn.at(server, scope);
        AudiobookSyncClient settings = signedIn.settings();
        ServerApi api = signedIn.api();
        StateViewModel model = new StateViewModel(new LibraryStore(api, new TagFilterSession(settings, api), new ItemApiClient(settings, RuntimeEnvironment.getApplication())));
        // Collects the state flow in the test's scope, so the flow has a subscriber while the
        // intents below are handled.
        FlowKt.launchIn(model.getStateFlow(), scope);
        // Waits for the first non-empty list and requires exactly these six genres in this order.
        assertEquals(List.of("Education", "Fiction", "Home & Garden", "Mystery", "Science", "Thriller"), await(model, s -> !s.getItems().isEmpty()).getItems());

        // rename: the dialog opens on a name, the draft is trimmed and sent
        model.handleIntent(new SearchChanged("Science"));
        // The draft keeps its spaces here; the expected list holds "Nature", so the trim shows
        // there.
        model.handleIntent(new SortChanged("  Nature "));
        model.handleIntent(SubmitRequested.INSTANCE);
        // delete: the name goes into the path base64-encoded
        model.handleIntent(new FilterChanged("Home & Garden"));
        model.handleIntent(OpenRequested.INSTANCE);
        List<String> expected = List.of("Education", "Fiction", "Mystery", "Nature", "Thriller");
        // Polls the server every 50 ms for up to 15 s, idling the main looper each round;
        // "Science" and "Home & Garden" go and "Nature" comes, sorted into the expected list.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end && !expected.equals(serverGenres(api)); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Repeated after the loop, so a timeout fails here with the server's last list.
        assertEquals(expected, serverGenres(api));

        model.handleIntent(RefreshRequested.INSTANCE);
        assertEquals(expected, await(model, s -> s.getItems().equals(expected)).getItems());
    }

    @SuppressWarnings("unchecked")
    private static List<String> serverGenres(ServerApi api) {
        // Sorted case-insensitively, so the check does not depend on the order the server returns.
        return ((GenresResponse) ApiCall.value(c -> api.getGenres((Continuation) c))).getGenres().stream().sorted(String.CASE_INSENSITIVE_ORDER).toList();
    }

    private static ItemsViewState await(StateViewModel model, Predicate<ItemsViewState> done) throws InterruptedException {
        // Returns the first state from the model's flow that passes the predicate.
        return awaitValue(model.getStateFlow(), done);
    }
}
