/*
 * Runs the notification settings screen end to end: a HomeViewModel over NotificationRepository
 * and a token-carrying ServerApi talks to the local MediaServer, and the test signs in as root
 * before each test. The single test collects uiState, waits for the load, then edits and saves the
 * global settings draft. It then adds, changes and removes a rule. After each step it checks both
 * the model's state and what getNotifications returns from the server. Every wait goes through
 * await with a predicate on the state, so checks follow the server's answers rather than a fixed
 * delay.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import java.util.function.Predicate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ActionInfo;
import unnamed.AppriseNotificationSettingsUiState;
import unnamed.AudiobookSyncClient;
import unnamed.ConfigPayload;
import unnamed.HomeViewModel;
import unnamed.IdleState;
import unnamed.ItemApiClient;
import unnamed.Metafactory;
import unnamed.NotificationRepository;
import unnamed.NotificationsResponse;
import unnamed.NotificationRuleItem;
import unnamed.RuleAction;
import unnamed.RuleAddedAction;
import unnamed.RuleChangedAction;
import unnamed.RuleRemovedAction;
import unnamed.SaveAction;
import unnamed.ServerApi;
import unnamed.UpdateDraftAction;

/** The notification settings screen: HomeViewModel over NotificationRepository and ServerApi (built as NetworkChainTest builds it) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest extends StandInServerTest {
    /**
     * Both fields are rebuilt for each test; the store holds the server address and, after
     * sign-in, the token that the interceptor sends.
     */
    private DataStore<Preferences> store;
    private ServerApi api;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        store = NetworkChainTest.storeAt(server, scope);
        api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store));
        // the notification endpoints are the admin's
        NetworkChainTest.signInAsRoot(api, store);
    }

    /**
     * Narrows the shared awaitValue helper to this model's uiState and returns the state that
     * satisfies done.
     */
    private static AppriseNotificationSettingsUiState await(HomeViewModel model, Predicate<AppriseNotificationSettingsUiState> done) throws InterruptedException {
        return awaitValue(model.uiState, done);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheSettingsAndSavesAnEditedDraftThatTheServerThenHolds() throws Exception {
        // The repository's ItemApiClient is built over the same store as api, so both sides use
        // the one signed-in session.
        HomeViewModel model = new HomeViewModel(new NotificationRepository(api, new ItemApiClient(new AudiobookSyncClient(store), RuntimeEnvironment.getApplication())));
        // the first subscriber of uiState starts the load
        Job subscriber = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FlowKt.collect(model.uiState, (Continuation) c));
        // IdleState marks the end of the load; the saved settings are the server's starting
        // values, and there are three notification events.
        AppriseNotificationSettingsUiState loaded = await(model, s -> s.state == IdleState.INSTANCE);
        assertEquals(loaded.toString(), new Metafactory("", "1000", "20"), loaded.savedSettings);
        assertEquals(3, loaded.notificationEvents.size());
        // Nothing has been edited yet, so there is nothing to save.
        assertFalse(loaded.canSave());

        // The update function ignores the old draft and replaces it whole with a new URL and a
        // second field of "2500".
        model.handleAction(new UpdateDraftAction(draft -> new Metafactory("http://apprise.local/notify", "2500", "20")));
        // This reads stateFlow directly without waiting, so the draft change must already be
        // visible when handleAction returns.
        assertTrue(((AppriseNotificationSettingsUiState) model.stateFlow.getValue()).canSave());
        model.handleAction(SaveAction.INSTANCE);
        // Saving counts as done once apiState becomes an ActionInfo; GlobalSettings names the
        // action that succeeded, and the saved and draft settings then match again.
        AppriseNotificationSettingsUiState saved = await(model, s -> s.apiState instanceof ActionInfo);
        assertEquals(saved.toString(), new ActionInfo(RuleAction.GlobalSettings), saved.apiState);
        assertEquals(new Metafactory("http://apprise.local/notify", "2500", "20"), saved.savedSettings);
        assertEquals(saved.savedSettings, saved.draftSettings);

        // the server now holds the saved settings
        NotificationsResponse held = (NotificationsResponse) ApiCall.value(c -> api.getNotifications((Continuation) c));
        // On the server, getAppVersion carries the saved URL, and getMinify holds 2500 as a
        // number, taken from the draft's text "2500".
        assertEquals("http://apprise.local/notify", held.getApprise().getAppVersion());
        assertEquals(2500, held.getApprise().getMinify());

        // a rule added, changed and removed through the rule actions: the list follows the server's answer each time
        model.handleAction(new RuleAddedAction(new ConfigPayload(null, null, "onBackupFailed", List.of("mailto://me@mail.local"), "{{backupName}} failed",
                "{{error}}", true, null)));
        // The rule's id comes from the server's answer, and the change below must reuse it; the
        // true in the payload's seventh field shows up as enabled.
        NotificationRuleItem rule = (NotificationRuleItem) await(model, s -> s.notificationRules.size() == 1).notificationRules.get(0);
        assertTrue(rule.enabled);
        model.handleAction(new RuleChangedAction(new ConfigPayload(rule.id, null, "onBackupFailed", List.of("mailto://me@mail.local"), "Backup failed",
                "{{error}}", false, null)));
        // The test waits for the first rule to be disabled, then checks its id, which shows that
        // the change edited the same rule rather than adding another.
        assertEquals(rule.id, ((NotificationRuleItem) await(model, s -> !((NotificationRuleItem) s.notificationRules.get(0)).enabled).notificationRules.get(0)).id);
        model.handleAction(new RuleRemovedAction(rule));
        // Removal shows up as both an empty list and NotificationRuleDelete info, and the server's
        // list is then checked too.
        assertEquals(new ActionInfo(RuleAction.NotificationRuleDelete), await(model, s -> s.notificationRules.isEmpty()).apiState);
        held = (NotificationsResponse) ApiCall.value(c -> api.getNotifications((Continuation) c));
        assertTrue(held.getApprise().getNotificationRules().isEmpty());
        // Cancelling the collector keeps it from outliving the test in the shared scope.
        subscriber.cancel(null);
    }
}
