/*
 * Drives PodcastEditViewModel through its actions against the test server, covering the e-mail
 * settings, the test mail and the list of devices kept with them. Setup builds one ServerApi and
 * signs in as root before each test. The test keeps a collector on uiState and waits on it through
 * awaitValue, then reads the server's settings back directly through the same api.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AvailabilityOption;
import unnamed.ConfirmDelete;
import unnamed.DateSelected;
import unnamed.DraftChanged;
import unnamed.EditShare;
import unnamed.EmailSettings;
import unnamed.EmailSettingsResponse;
import unnamed.PodcastEditState;
import unnamed.PodcastEditViewModel;
import unnamed.Publish;
import unnamed.Refresh;
import unnamed.Repository;
import unnamed.RepositoryBundle;
import unnamed.Save;
import unnamed.SaveShare;
import unnamed.ServerApi;
import unnamed.SetDeletingId;
import unnamed.ShareDraft;
import unnamed.ShareLink;

/** The e-mail settings screen (PodcastEditViewModel, built as SwitchingProvider case 6 builds it) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EmailSettingsTest extends StandInServerTest {
    /**
     * Built anew before each test in start.
     */
    private ServerApi api;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The client and the sign-in share one store, built for this test's server and scope.
        DataStore<Preferences> store = NetworkChainTest.storeAt(server, scope);
        api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store));
        NetworkChainTest.signInAsRoot(api, store);
    }

    private static PodcastEditState await(PodcastEditViewModel model, Predicate<PodcastEditState> done) throws InterruptedException {
        // This returns the first uiState value that satisfies done, as awaitValue finds it.
        return awaitValue(model.uiState, done);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savesTheSettingsSendsATestMailAndKeepsTheDeviceList() throws Exception {
        PodcastEditViewModel model = new PodcastEditViewModel(new Repository(api, new RepositoryBundle()));
        // A collector is kept on uiState for the whole test and is cancelled on its last line.
        Job subscriber = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FlowKt.collect(model.uiState, (Continuation) c));
        // Loading is over once the settings carry an id, and the settings are read through
        // startDate.
        PodcastEditState loaded = await(model, s -> s.startDate.text("id") != null);
        assertEquals(loaded.toString(), Integer.valueOf(465), Integer.valueOf(loaded.startDate.text("port")));
        assertTrue(loaded.shares.isEmpty());

        // an edit is saved; then Publish (saved settings with a test address) sends the test mail
        model.onAction(new DateSelected(settings -> {
            Map<String, JsonElement> fields = new java.util.HashMap<>(((EmailSettings) settings).fields);
            fields.put("host", JsonElementKt.JsonPrimitive("smtp.local"));
            fields.put("testAddress", JsonElementKt.JsonPrimitive("me@mail.local"));
            return new EmailSettings(new JsonObject(fields));
        }));
        model.onAction(Save.INSTANCE);
        // Waiting on the host value makes sure the save has finished; after it, startDate and
        // endDate hold equal settings.
        PodcastEditState saved = await(model, s -> "smtp.local".equals(s.startDate.text("host")));
        assertEquals(saved.startDate, saved.endDate);
        assertNull(saved.error);
        model.onAction(Publish.INSTANCE);
        Thread.sleep(300);
        assertNull(await(model, s -> false).error);
        // The settings are read straight from the server, which proves testAddress was stored and
        // not only held in the model.
        EmailSettingsResponse held = (EmailSettingsResponse) ApiCall.value(c -> api.getEmailSettings((Continuation) c));
        assertEquals(JsonElementKt.JsonPrimitive("me@mail.local"), held.getSettings().get("testAddress"));

        // a device for specific users needs a user; the users load on Refresh
        model.onAction(Refresh.INSTANCE);
        PodcastEditState withUsers = await(model, s -> !s.users.isEmpty() && !s.isLoading);
        assertNull(withUsers.error, withUsers.error);
        // The id is taken from the keys of the users map, which Refresh filled.
        String rootId = (String) withUsers.users.keySet().iterator().next();
        // An empty user list with SpecificUsers fails validation as soon as SaveShare runs, which
        // the next line reads from state without waiting.
        model.onAction(new DraftChanged(draft -> new ShareDraft("Reader", null, "reader@mail.local", AvailabilityOption.SpecificUsers, EmptyList.INSTANCE, null, 32)));
        model.onAction(SaveShare.INSTANCE);
        assertTrue(((PodcastEditState) model.state.getValue()).draft.validation.noUserSelected);
        model.onAction(new DraftChanged(draft -> new ShareDraft("Reader", null, "reader@mail.local", AvailabilityOption.SpecificUsers, List.of(rootId), null, 32)));
        model.onAction(SaveShare.INSTANCE);
        PodcastEditState added = await(model, s -> s.shares.size() == 1);
        assertEquals(new ShareLink("Reader", "reader@mail.local", AvailabilityOption.SpecificUsers, List.of(rootId)), added.shares.get(0));
        // Once a share is saved, the draft's id is back to an empty string.
        assertEquals("", added.draft.id);

        // edited under a new name, the device replaces its old entry; another device can't take that name
        model.onAction(new EditShare("Reader"));
        // Keeping draft.existingId from EditShare makes this save replace the "Reader" entry, so
        // the list still holds one share.
        model.onAction(new DraftChanged(d -> { ShareDraft draft = (ShareDraft) d; return new ShareDraft("Kindle", draft.existingId, draft.title, draft.visibility, draft.users, null, 32); }));
        model.onAction(SaveShare.INSTANCE);
        assertEquals("Kindle", ((ShareLink) await(model, s -> s.shares.size() == 1 && "Kindle".equals(((ShareLink) s.shares.get(0)).id)).shares.get(0)).id);
        // " Kindle " with spaces is flagged as taken, so names are compared with the spaces
        // trimmed.
        model.onAction(new DraftChanged(draft -> new ShareDraft(" Kindle ", null, "other@mail.local", AvailabilityOption.AdminOrUp, EmptyList.INSTANCE, null, 32)));
        model.onAction(SaveShare.INSTANCE);
        assertTrue(((PodcastEditState) model.state.getValue()).draft.validation.nameTaken);

        model.onAction(new SetDeletingId("Kindle"));
        // SetDeletingId picks the device and ConfirmDelete removes it; deletingId is then cleared.
        model.onAction(ConfirmDelete.INSTANCE);
        PodcastEditState deleted = await(model, s -> s.shares.isEmpty());
        assertNull(deleted.deletingId);
        held = (EmailSettingsResponse) ApiCall.value(c -> api.getEmailSettings((Continuation) c));
        // On the server, ereaderDevices must be empty after the delete.
        assertEquals(0, ((kotlinx.serialization.json.JsonArray) held.getSettings().get("ereaderDevices")).size());
        subscriber.cancel(null);
    }
}
