/*
 * Checks AuthSettingsViewModel's load, save and discovery, and the connection form's sign-in. Each
 * test uses a ServerApi that is already signed in at server. The tests set up server state
 * directly through api, using ApiCall.value to block on each suspend call, and then watch the view
 * model. await polls the model's ui state until a predicate holds, so each step waits for the
 * state it needs before asserting.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import java.util.function.Predicate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AuthMethod;
import unnamed.AuthSessionService;
import unnamed.AuthSettings;
import unnamed.AuthSettingsState;
import unnamed.AuthSettingsViewModel;
import unnamed.ConnectionState;
import unnamed.LoginCompleted;
import unnamed.LoginFailed;
import unnamed.OpenIdSettings;
import unnamed.OperationFailed;
import unnamed.OperationSucceeded;
import unnamed.ReadyMode;
import unnamed.ServerApi;
import unnamed.SetOpenIdLoginEnabled;
import unnamed.SignInForm;
import unnamed.SignedIn;
import unnamed.TokenHolder;
import unnamed.UpdateAuthenticationSettingsRequest;

/** The admin's authentication settings screen and the connection form: their view models over AuthSessionService and ServerApi, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthSettingsTest extends StandInServerTest {
    private ServerApi api;
    private AuthSettingsViewModel model;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // SignedIn.at signs in at server within the shared scope, and api is the ServerApi it
        // returns.
        api = NetworkChainTest.SignedIn.at(server, scope).api();
        model = new AuthSettingsViewModel(new AuthSessionService(api, (byte) 1));
    }

    /**
     * Blocks until awaitValue sees a state that satisfies done, and returns that state.
     */
    private AuthSettingsState await(Predicate<AuthSettingsState> done) throws InterruptedException {
        return awaitValue(model.getUiState(), done);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheSettingsAndSavesOpenIdTurnedOn() throws Exception {
        // the admin set up the provider earlier; only local sign-in is on
        ApiCall.value(c -> api.updateAuthSettings(new UpdateAuthenticationSettingsRequest(null, null, "https://id.example", "https://id.example/auth",
                "https://id.example/token", "https://id.example/userinfo", "https://id.example/jwks", null, "shelf", "s3cret", null, null, null,
                null, null, null, null, null, null), (Continuation) c));

        // the screen collects the state; collecting starts the load
        FlowKt.launchIn(model.getUiState(), scope);
        // ReadyMode means the first load has finished, so the saved config can be read.
        AuthSettingsState loaded = await(s -> s.getMode() instanceof ReadyMode);
        assertEquals(List.of(AuthMethod.Local), loaded.getSavedConfig().getEnabledMethods());
        assertEquals("https://id.example", loaded.getSavedConfig().getAdminPreviewConfig().getIssuerUrl());
        // RS256 shows up although the seeding request left the token auth method null.
        assertEquals("RS256", loaded.getSavedConfig().getAdminPreviewConfig().getTokenAuthMethod());

        // Turning OpenID on only changes the edited state; save is what sends it to the server.
        model.onRedirect(new SetOpenIdLoginEnabled(true));
        model.save();
        AuthSettingsState saved = await(s -> s.getStatus() instanceof OperationSucceeded);
        assertTrue(saved.getStatus() instanceof OperationSucceeded);
        // The new method is added after the existing one, giving Local then OpenId.
        assertEquals(List.of(AuthMethod.Local, AuthMethod.OpenId), saved.getSavedConfig().getEnabledMethods());

        // the server holds both methods; the settings that did not change were not sent over
        AuthSettings held = (AuthSettings) ApiCall.value(c -> api.getAuthSettings((Continuation) c));
        assertEquals(List.of("local", "openid"), held.getAuthActiveAuthMethods());
        // The client secret the save did not touch is still the seeded s3cret.
        assertEquals("s3cret", held.getAuthOpenIDClientSecret());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void discoveryFillsTheEndpointsFromTheIssuer() throws Exception {
        // the stand-in's identity provider, its issuer the server itself, with its discovery document
        String issuer = server.url();
        FlowKt.launchIn(model.getUiState(), scope);
        AuthSettingsState loaded = await(s -> s.getMode() instanceof ReadyMode);
        // no issuer yet: refused before any call
        model.discover(loaded.getEditedConfig());
        // Any non-null status ends the wait; here it is the OperationFailed raised before any
        // request is sent.
        assertEquals("Issuer URL is required.", ((OperationFailed) await(s -> s.getStatus() != null).getStatus()).getMessage());

        ApiCall.value(c -> api.updateAuthSettings(new UpdateAuthenticationSettingsRequest(null, null, issuer, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null), (Continuation) c));
        model.refresh();
        // refresh reloads in the background, so the test waits until the edited config shows the
        // new issuer before it discovers.
        AuthSettingsState withIssuer = await(s -> s.getEditedConfig() != null && issuer.equals(s.getEditedConfig().getAdminPreviewConfig().getIssuerUrl()));
        model.discover(withIssuer.getEditedConfig());
        AuthSettingsState found = await(s -> s.getStatus() instanceof OperationSucceeded);
        OpenIdSettings filled = found.getEditedConfig().getAdminPreviewConfig();
        // Discovery derives every endpoint from the issuer: issuer plus /auth/openid for
        // authorization, /auth/openid/callback for the token endpoint, /auth/openid/jwks for the
        // keys, with RS256 as the method.
        assertEquals(List.of(issuer + "/auth/openid", issuer + "/auth/openid/callback", issuer + "/auth/openid/jwks", "RS256"),
                List.of(filled.getAuthorizationEndpoint(), filled.getTokenEndpoint(), filled.getJwksUri(), filled.getTokenAuthMethod()));
        // The discovery document lists no sign-in methods, so the discovered list is empty.
        assertEquals(List.of(), found.getDiscoveredMethods());

        // an issuer whose document the server can't fetch: the server refuses, and the config is kept
        ApiCall.value(c -> api.updateAuthSettings(new UpdateAuthenticationSettingsRequest(null, null, issuer + "/nowhere", null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null), (Continuation) c));
        model.refresh();
        AuthSettingsState elsewhere = await(s -> s.getEditedConfig() != null && (issuer + "/nowhere").equals(s.getEditedConfig().getAdminPreviewConfig().getIssuerUrl()));
        model.discover(elsewhere.getEditedConfig());
        AuthSettingsState failed = await(s -> s.getStatus() instanceof OperationFailed);
        // The server's 400 answer reaches the status as its HTTP status line.
        assertEquals("HTTP 400 Bad Request", ((OperationFailed) failed.getStatus()).getMessage());
        // A failed discovery leaves the edited provider settings as they were before the call.
        assertEquals(elsewhere.getEditedConfig().getAdminPreviewConfig(), failed.getEditedConfig().getAdminPreviewConfig());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void connectionFormSignsInWithItsUsernameAndPassword() throws Exception {
        // the connection form's model as SwitchingProvider case 4 builds it; its events go to config
        TokenHolder form = new TokenHolder(new AuthSessionService(api, (byte) 2));
        List<Object> events = new CopyOnWriteArrayList<>();
        // The collector adds events on scope's threads while the test thread reads them, hence the
        // copy-on-write list.
        FlowKt.launchIn(FlowKt.onEach(form.getConfig(), (e, c) -> { events.add(e); return Unit.INSTANCE; }), scope);
        // Waits up to five seconds for config to have a subscriber, so the events emitted below
        // have a collector to reach.
        for (long end = System.currentTimeMillis() + 5_000; form.getConfig().getSubscriptionCount().getValue() == 0 && System.currentTimeMillis() < end; Thread.sleep(10)) { }

        // a wrong password keeps the form (the server answers 401, not 400: no return to the login screen)
        ConnectionState wrong = new ConnectionState(new SignInForm(null), "root", "nope", "");
        // runBlocking makes the suspend refresh finish here and returns the form's next state.
        ConnectionState failed = (ConnectionState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> form.getRepository().refresh(wrong, form.getConfig(), (Continuation) c));
        assertTrue(failed.status instanceof SignInForm);
        assertEquals("root", failed.username);
        awaitCount(events, 1);
        // The first event is LoginFailed, with goBackToLogin false.
        assertEquals(false, ((LoginFailed) events.get(0)).getGoBackToLogin());

        // the right one signs in and clears the fields
        ConnectionState right = new ConnectionState(new SignInForm(null), "root", "rootpass", "");
        ConnectionState done = (ConnectionState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> form.getRepository().refresh(right, form.getConfig(), (Continuation) c));
        assertEquals(SignedIn.INSTANCE, done.status);
        // After a successful sign-in the password field is cleared, and the status becomes
        // SignedIn.
        assertEquals("", done.password);
        awaitCount(events, 2);
        assertEquals(LoginCompleted.INSTANCE, events.get(1));
    }

    /**
     * Polls every 10 ms for up to five seconds and returns without error on timeout; the list
     * access that follows then fails instead.
     */
    private static void awaitCount(List<Object> events, int n) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; events.size() < n && System.currentTimeMillis() < end; Thread.sleep(10)) { }
    }
}
