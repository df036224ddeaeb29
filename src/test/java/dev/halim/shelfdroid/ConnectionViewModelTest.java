/*
 * Drives the login view model end to end against the server the base class runs. Each test builds
 * a preferences DataStore in a fresh temporary folder and wires one ServerApi, AppSettings,
 * SessionStore and ConnectionRepository over it, then feeds the model events as the screen would.
 * The signIn helper types the address, user and password and asks for a retry. It then pumps the
 * main looper until a predicate on the model's LoginState passes or 15 seconds elapse. Results are
 * checked on the model's state and by reading the token and server address back from the same
 * store.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppSettings;
import unnamed.BackupMessage;
import unnamed.ConnectionArgs;
import unnamed.ConnectionRepository;
import unnamed.ConnectionViewModel;
import unnamed.LoadedState;
import unnamed.LoginState;
import unnamed.OpenIdAuthorization;
import unnamed.OpenIdLoginButtonPressed;
import unnamed.PasswordChanged;
import unnamed.RetryRequested;
import unnamed.ServerApi;
import unnamed.ServerError;
import unnamed.SessionStore;
import unnamed.StoredSession;
import unnamed.UrlChanged;
import unnamed.UsernameChanged;

/** The login screen's view model over ServerApi as SwitchingProvider2 builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionViewModelTest extends StandInServerTest {
    /**
     * The one store handed to the HTTP client, the settings and the session, so the assertions can
     * read back the token and server address that sign-in wrote.
     */
    private DataStore<Preferences> store;
    private ConnectionRepository repository;
    private AppSettings settings;
    private SessionStore session;
    ConnectionViewModel model;

    @Before
    public void start() throws Exception {
        // A new temporary directory per test keeps one test's stored session out of the next; the
        // name ends in preferences_pb, the extension the preferences DataStore factory requires.
        File file = new File(Files.createTempDirectory("login").toFile(), "settings.preferences_pb");
        // No corruption handler and no migrations; the store's coroutines run in the scope the
        // base class provides.
        store = PreferenceDataStoreFactory.INSTANCE.create(null, List.of(), scope, () -> file);
        ServerApi api = NetworkChainTest.serverApi(NetworkChainTest.clientWithToken(store));
        settings = new AppSettings(store);
        session = new SessionStore(store);
        repository = new ConnectionRepository(api, settings, session);
        // The first ConnectionArgs value is false here, unlike the true the sign-up test passes to
        // get that mode.
        model = new ConnectionViewModel(repository, settings, session, new ConnectionArgs(false, null));
    }

    /**
     * Returns the last state even when the predicate never passed, so each caller asserts again
     * with the state's toString as the message.
     */
    private LoginState signIn(String password, Predicate<LoginState> done) throws InterruptedException {
        model.handleEvent(new UrlChanged(server.url()));
        model.handleEvent(new UsernameChanged("root"));
        model.handleEvent(new PasswordChanged(password));
        model.handleEvent(RetryRequested.INSTANCE);
        // Each pass idles the main looper so work the model posted there runs, then sleeps 20 ms;
        // a 15 000 ms budget allows roughly 750 passes.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.test((LoginState) model.stateFlow.getValue())) {
                break;
            }
        }
        return (LoginState) model.stateFlow.getValue();
    }

    @Test
    public void signsInWithTheEnteredServerAndStoresTheToken() throws Exception {
        LoginState state = signIn("rootpass", s -> s.loadState instanceof LoadedState);
        assertTrue(state.toString(), state.loadState instanceof LoadedState);
        // the server and the session's token are stored for the app's later requests
        String token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StoredSession.token(store, (Continuation) c));
        String url = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StoredSession.serverUrl(store, (Continuation) c));
        assertTrue(token.length() > 0);
        // A prefix check rather than equality, so the stored form may be shorter than server.url()
        // and still pass.
        assertTrue(url, server.url().startsWith(url));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndABadAddressIsRefused() throws Exception {
        LoginState state = signIn("wrong", s -> s.backup instanceof BackupMessage);
        assertTrue(((BackupMessage) state.backup).message, ((BackupMessage) state.backup).message.contains("Invalid username or password"));
        assertTrue(!(state.loadState instanceof LoadedState));

        // An address that is not a URL is refused at once: the error is read straight after the
        // event, without idling the looper.
        model.handleEvent(new UrlChanged("not a server"));
        assertEquals(ServerError.InvalidServerUrl, ((LoginState) model.stateFlow.getValue()).error);
    }

    @Test
    public void signUpModeStartsFromTheSignedInUserAndItsServer() throws Exception {
        // nobody signed in: no name, and the model clears the server address the repository holds
        repository.serverUrl = server.url();
        // Only the initial state of a fresh model is read, so no looper idling is needed.
        LoginState before = (LoginState) new ConnectionViewModel(repository, settings, session, new ConnectionArgs(true, null)).stateFlow.getValue();
        assertEquals("", before.username);
        assertEquals("", before.serverUrl);

        // Signing in through the shared repository and session is what gives the next model a user
        // and server to start from.
        signIn("rootpass", s -> s.loadState instanceof LoadedState);
        LoginState after = (LoginState) new ConnectionViewModel(repository, settings, session, new ConnectionArgs(true, null)).stateFlow.getValue();
        assertEquals("root", after.username);
        assertTrue(after.serverUrl, server.url().startsWith(after.serverUrl) && !after.serverUrl.isEmpty());
    }

    /**
     * The callback address the screen passes; the server's redirect must start with it followed by
     * a code parameter.
     */
    private static final String REDIRECT = "app://oauth";

    @Test
    public void openIdStartedOnTheScreenIsCompletedByTheCallbackAndStoresTheSession() throws Exception {
        // the admin turns OpenID on (the stand-in signs root in at its identity provider)
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        String login;
        try (Response r = http.newCall(new Request.Builder().url(server.url() + "/login")
                .post(RequestBody.create("{\"username\":\"root\",\"password\":\"rootpass\"}", json)).build()).execute()) {
            login = r.body().string();
        }
        // The first token field is taken from the login JSON with a regex; the (?s) flag lets .*
        // cross line breaks.
        String admin = login.replaceFirst("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        http.newCall(new Request.Builder().url(server.url() + "/api/auth-settings").header("Authorization", "Bearer " + admin)
                .patch(RequestBody.create("{\"authActiveAuthMethods\":[\"local\",\"openid\"]}", json)).build()).execute().close();

        // the screen's OpenID button: the model tells the screen the address to open in the browser
        List<Object> told = new CopyOnWriteArrayList<>();
        // Collected in the test scope into a copy-on-write list, since the collector's coroutine
        // and the test thread both touch it.
        FlowKt.launchIn(FlowKt.onEach(model.uiState.events, (e, c) -> {
            told.add(e);
            return Unit.INSTANCE;
        }), scope);
        model.handleEvent(new UrlChanged(server.url()));
        // Waits until the collector has subscribed, so the button's event is not emitted before
        // anyone collects it.
        while ((Integer) model.events.getSubscriptionCount().getValue() == 0) {
            Thread.sleep(10);
        }
        model.handleEvent(new OpenIdLoginButtonPressed(REDIRECT));
        for (long end = System.currentTimeMillis() + 15_000; told.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the browser (the host's) opens it: the server signs root in and sends it to the redirect
        String location = Host.open(((OpenIdAuthorization) told.get(0)).getUrl()).getKey();
        assertTrue(location, location.startsWith(REDIRECT + "?code="));

        // a callback whose state is not the pending one is refused, and nothing is stored
        String forged = location.replaceFirst("state=[^&]*", "state=forged");
        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> repository.handleCallback(forged, REDIRECT, System.currentTimeMillis(), (Continuation) c)));
        // An empty token after the refused callback shows that callback wrote no session.
        assertEquals("", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StoredSession.token(store, (Continuation) c)));

        // the callback activity's redirect completes it on the same repository: token and server stored
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> repository.handleCallback(location, REDIRECT, System.currentTimeMillis(), (Continuation) c));
        // The callback runs on the same repository as the screen's model, so the state pending
        // from the button press is the one it matches.
        String token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StoredSession.token(store, (Continuation) c));
        String url = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> StoredSession.serverUrl(store, (Continuation) c));
        assertTrue(token.length() > 0);
        assertTrue(url, server.url().startsWith(url) && !url.isEmpty());
    }
}
