package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.MediaServer;
import unnamed.AudiobookSyncClient;
import unnamed.AuthMethod;
import unnamed.AuthSessionService;
import unnamed.AuthSettings;
import unnamed.AuthSettingsState;
import unnamed.AuthSettingsUpdateRequest;
import unnamed.AuthSettingsViewModel;
import unnamed.OperationSucceeded;
import unnamed.ReadyMode;
import unnamed.ServerApi;
import unnamed.SetOpenIdLoginEnabled;

/** The admin's authentication settings screen: its view model over AuthSessionService and ServerApi, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthSettingsTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    private MediaServer server;
    private ServerApi api;
    private AuthSettingsViewModel model;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        server = MediaServer.start(0);
        File file = new File(Files.createTempDirectory("auth").toFile(), "settings.preferences_pb");
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, List.of(), scope, () -> file);
        AudiobookSyncClient settings = new AudiobookSyncClient(store);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.setServerUrl(server.url(), (Continuation) c));
        api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store));
        NetworkChainTest.signInAsRoot(api, store);
        model = new AuthSettingsViewModel(new AuthSessionService(api, (byte) 1));
    }

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
        server.stop();
    }

    private AuthSettingsState await(Predicate<AuthSettingsState> done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end && !done.test(model.getUiState().getValue()); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getUiState().getValue();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheSettingsAndSavesOpenIdTurnedOn() throws Exception {
        // the admin set up the provider earlier; only local sign-in is on
        ApiCall.value(c -> api.updateAuthSettings(new AuthSettingsUpdateRequest(null, null, "https://id.example", "https://id.example/auth",
                "https://id.example/token", "https://id.example/userinfo", null, "https://id.example/jwks", "shelf", "s3cret", null, null, null, null), (Continuation) c));

        // the screen collects the state; collecting starts the load
        FlowKt.launchIn(model.getUiState(), scope);
        AuthSettingsState loaded = await(s -> s.getMode() instanceof ReadyMode);
        assertEquals(List.of(AuthMethod.Local), loaded.getSavedConfig().getEnabledMethods());
        assertEquals("https://id.example", loaded.getSavedConfig().getAdminPreviewConfig().getIssuerUrl());
        assertEquals("RS256", loaded.getSavedConfig().getAdminPreviewConfig().getTokenAuthMethod());

        model.onRedirect(new SetOpenIdLoginEnabled(true));
        model.save();
        AuthSettingsState saved = await(s -> s.getStatus() instanceof OperationSucceeded);
        assertTrue(saved.getStatus() instanceof OperationSucceeded);
        assertEquals(List.of(AuthMethod.Local, AuthMethod.OpenId), saved.getSavedConfig().getEnabledMethods());

        // the server holds both methods; the settings that did not change were not sent over
        AuthSettings held = (AuthSettings) ApiCall.value(c -> api.getAuthSettings((Continuation) c));
        assertEquals(List.of("local", "openid"), held.getAuthActiveAuthMethods());
        assertEquals("s3cret", held.getAuthOpenIDClientSecret());
    }
}
