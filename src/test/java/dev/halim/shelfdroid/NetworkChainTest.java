package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.MediaServer;
import unnamed.ApiStatusException;
import unnamed.AudiobookSyncClient;
import unnamed.AuthInterceptor;
import unnamed.BuiltInConverterFactory;
import unnamed.CallEngine;
import unnamed.InMemoryCookieJar;
import unnamed.ConnectionSubscription;
import unnamed.JsonConfigLambda;
import unnamed.LazyRef;
import unnamed.LibrariesResponse;
import unnamed.Library;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.PrefKeys;
import unnamed.RestClient;
import unnamed.ScopedCallAdapterFactory;
import unnamed.SerializationConverterFactory;
import unnamed.ServerApi;
import unnamed.ServiceInvocationHandler;
import unnamed.SessionStore;
import unnamed.SettingsSource;
import unnamed.SocketEvent;
import unnamed.SocketManager;
import unnamed.SocketState;
import unnamed.TokenAuthenticator;

/** The network chain: ServerApi as SwitchingProvider2 builds it, against the stand-in server, and the socket through SocketManager. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChainTest extends StandInServerTest {
    private DataStore<Preferences> store;
    private ServerApi api;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        store = storeAt(server, scope);
        api = serverApi(clientWithToken(store));
    }

    /** SwitchingProvider2 id 1: the OkHttp client with the token interceptor and the in-memory cookie jar. */
    static OkHttpClient.Builder clientWithToken(DataStore<Preferences> store) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthInterceptor(store));
        clientBuilder.cookieJar(new InMemoryCookieJar());
        return clientBuilder;
    }

    /** SwitchingProvider2 ids 5, 4 and 3 over the given client: the Json, the rest client and the ServerApi proxy. */
    static ServerApi serverApi(OkHttpClient.Builder clientBuilder) {
        Json json = CallEngine.create(new JsonConfigLambda((byte) 29));
        List converters = List.of(new BuiltInConverterFactory((byte) 0), new SerializationConverterFactory(MediaType.get("application/json"), json));
        List adapters = List.of(new ScopedCallAdapterFactory(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), (byte) 1));
        RestClient rest = new RestClient(new OkHttpClient(clientBuilder), HttpUrl.get("https://api.example/"), converters, adapters);
        return (ServerApi) Proxy.newProxyInstance(ServerApi.class.getClassLoader(), new Class[] {ServerApi.class}, new ServiceInvocationHandler(rest));
    }

    /** Signs in as root and keeps the token in the settings store, as the login does. */
    @SuppressWarnings("unchecked")
    static void signInAsRoot(ServerApi api, DataStore<Preferences> store) throws InterruptedException {
        LoginResponse login = (LoginResponse) ApiCall.value(c -> api.login(new LoginRequest("root", "rootpass"), "true", (Continuation) c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new SessionStore(store).saveToken(login.user.getToken(), (Continuation) c));
    }

    /** A new settings store holding the server's address, as setServerUrl stores it (without its static base address). */
    @SuppressWarnings("unchecked")
    static DataStore<Preferences> storeAt(MediaServer server, CoroutineScope scope) throws IOException, InterruptedException {
        DataStore<Preferences> store = newStore(scope);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> PreferencesKt.edit(store, (prefs, c2) -> {
            ((MutablePreferences) prefs).set(PrefKeys.SERVER_URL, server.url());
            return Unit.INSTANCE;
        }, (Continuation) c));
        return store;
    }

    private static DataStore<Preferences> newStore(CoroutineScope scope) throws IOException {
        File file = new File(Files.createTempDirectory("settings").toFile(), "settings.preferences_pb");
        return PreferenceDataStoreFactory.INSTANCE.create(null, List.of(), scope, () -> file);
    }

    /** A new settings store pointed at the server as setServerUrl points it, and ServerApi over it signed in as root. */
    record SignedIn(AudiobookSyncClient settings, ServerApi api) {
        @SuppressWarnings("unchecked")
        static SignedIn at(MediaServer server, CoroutineScope scope) throws Exception {
            DataStore<Preferences> store = newStore(scope);
            AudiobookSyncClient settings = new AudiobookSyncClient(store);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> settings.setServerUrl(server.url(), (Continuation) c));
            ServerApi api = serverApi(clientWithToken(store));
            signInAsRoot(api, store);
            return new SignedIn(settings, api);
        }
    }

    /** ServerApi as built above, its client also carrying the tree's TokenAuthenticator as SwitchingProvider2 makes it (the same api, the settings client). */
    private ServerApi apiWithAuthenticator() {
        ServerApi[] self = new ServerApi[1];
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthInterceptor(store));
        clientBuilder.authenticator(new TokenAuthenticator(LazyRef.of(() -> self[0]), new SettingsSource() {
            @Override
            public Object getClient() {
                return store;
            }
        }));
        self[0] = serverApi(clientBuilder);
        return self[0];
    }

    private Preferences prefs() throws InterruptedException {
        return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> kotlinx.coroutines.flow.FlowKt.first(store.getData(), (Continuation) c));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signsInListsLibrariesWithTheStoredTokenAndTheSocketDeliversInit() throws Exception {
        // no token stored yet: the interceptor adds none and the server refuses
        Throwable refused = ApiCall.failure(c -> api.getLibraries((Continuation) c));
        assertEquals(401, ((ApiStatusException) refused).code);

        signInAsRoot(api, store);
        List<String> names = new ArrayList<>();
        for (Object library : ((LibrariesResponse) ApiCall.value(c -> api.getLibraries((Continuation) c))).libraries) {
            names.add(((Library) library).getName());
        }
        assertEquals(List.of("Audiobooks", "Podcasts", "Lectures"), names);

        // the socket: the first subscriber connects, the token goes out with "auth", the server answers "init"
        LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();
        SocketManager sockets = new SocketManager(new SettingsSource() {
            @Override
            public Object getClient() {
                return store;
            }
        }, scope, new SocketState());
        sockets.on(new SocketEvent("init"), args -> received.add(args[0]));
        try (ConnectionSubscription subscription = sockets.subscribe()) {
            JSONObject init = (JSONObject) received.poll(15, TimeUnit.SECONDS);
            assertNotNull(init);
            assertEquals("root", init.getString("username"));
        }
        sockets.disconnectSocket();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedSignInIsAResultFailureWithStatusAndMessage() {
        Throwable error = ApiCall.failure(c -> api.login(new LoginRequest("root", "wrong"), "true", (Continuation) c));
        // AuthSessionService reads the code; the catalogue's error mapping reads the body text
        assertEquals(401, ((ApiStatusException) error).code);
        assertTrue(((ApiStatusException) error).body, ((ApiStatusException) error).body.contains("Invalid username or password"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedAccessTokenIsRefreshedByTheAuthenticatorAndTheCallRetried() throws Exception {
        LoginResponse login = (LoginResponse) ApiCall.value(c -> api.login(new LoginRequest("root", "rootpass"), "true", (Continuation) c));
        String refreshToken = login.user.getRefreshToken();
        SessionStore session = new SessionStore(store);
        // a stale access token next to a valid refresh token
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> session.saveTokens("at_expired", refreshToken, (Continuation) c));
        ServerApi refreshing = apiWithAuthenticator();

        // 401 -> auth/refresh with x-refresh-token -> new tokens saved -> the same call retried with the new Bearer token
        LibrariesResponse libraries = (LibrariesResponse) ApiCall.value(c -> refreshing.getLibraries((Continuation) c));
        assertEquals(3, libraries.libraries.size());
        String access = prefs().get(SessionStore.ACCESS_TOKEN);
        String rotated = prefs().get(SessionStore.REFRESH_TOKEN);
        assertTrue(access, access.startsWith("at_"));
        assertNotEquals("at_expired", access);
        assertNotEquals(refreshToken, rotated);

        // the server took the old refresh token back: presenting it again is refused (not answered with yet another refresh), so the authenticator signs out
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> session.saveTokens("at_expired", refreshToken, (Continuation) c));
        Throwable refused = ApiCall.failure(c -> refreshing.getLibraries((Continuation) c));
        assertEquals(401, ((ApiStatusException) refused).code);
        assertNull(prefs().get(SessionStore.REFRESH_TOKEN));
        assertNull(prefs().get(SessionStore.ACCESS_TOKEN));
    }
}
