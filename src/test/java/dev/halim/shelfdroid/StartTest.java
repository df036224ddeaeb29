package dev.halim.shelfdroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import dev.halim.shelfdroid.auth.OpenIdCallbackActivity;
import dev.halim.shelfdroid.download.service.ShelfDownloadService;
import dev.halim.shelfdroid.media.service.PlaybackService;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import stubs.MediaServer;

// The manifest's services, started by Robolectric through their own classes over the application's component; the
// OpenID callback activity, reached through the host's browser.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theServicesStartOverTheComponentsPlayerAndDownloadManager() {
        ServiceController<PlaybackService> playback = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackService service = playback.get();
        ShelfdroidApplication app = (ShelfdroidApplication) service.getApplication();
        assertNotNull(service.mediaLibrarySession);
        assertSame(service.mediaLibrarySession, service.onGetSession(null));
        assertSame(app.component.exoPlayer.get(), service.mediaLibrarySession.getPlayer());
        playback.destroy();

        ServiceController<ShelfDownloadService> downloads = Robolectric.buildService(ShelfDownloadService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app.component.downloadController.get(), downloads.get().downloadManager.get());
        downloads.destroy();
    }

    // The OpenID callback activity, injected from the application's component: a redirect that answers no sign-in
    // started on the login screen is refused, so the activity stays open and does not restart into MainActivity.
    @Test
    public void theOpenIdCallbackActivityStaysOpenOnARedirectThatAnswersNoSignIn() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("app://oauth?code=c&state=s"));
        ActivityController<OpenIdCallbackActivity> controller = Robolectric.buildActivity(OpenIdCallbackActivity.class, redirect).create();
        shadowOf(Looper.getMainLooper()).idle();
        OpenIdCallbackActivity activity = controller.get();
        ShelfdroidApplication app = (ShelfdroidApplication) activity.getApplication();
        assertSame(app.component.connectionRepository(), activity.openIdCallbackCoordinator);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    // Signed out of an https server that offers OpenID besides passwords, the login screen's OpenID button hands the
    // server's sign-in page to the browser, whose redirect to the app (the callback activity's intent filter) signs in
    // and restarts MainActivity at the home screen.
    @Test
    public void theLoginScreensOpenIdButtonSignsInThroughTheBrowser() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            OkHttpClient http = new OkHttpClient();
            MediaType json = MediaType.get("application/json");
            String login;
            try (Response r = http.newCall(new Request.Builder().url(server.url() + "/login")
                    .post(RequestBody.create("{\"username\":\"root\",\"password\":\"rootpass\"}", json)).build()).execute()) {
                login = r.body().string();
            }
            String admin = login.replaceFirst("(?s).*\"token\":\"([^\"]+)\".*", "$1");
            http.newCall(new Request.Builder().url(server.url() + "/api/auth-settings").header("Authorization", "Bearer " + admin)
                    .patch(RequestBody.create("{\"authActiveAuthMethods\":[\"local\",\"openid\"]}", json)).build()).execute().close();

            Activity activity = Start.launch();
            Start.settle(activity);
            for (String[] step : new String[][] {{"Server address", server.secureUrl()}, {"Username", "root"}, {"Password", "rootpass"},
                    {"Log in", null}, {"Settings", null}, {"Account", null}, {"Log out", null}, {"Log in with OpenID", null}}) {
                Start.act(activity, step[0], step[1]);
                Start.settle(activity);
            }
            assertTrue(Host.of().browser, Host.of().browser.startsWith(server.secureUrl() + "/auth/openid?"));
            assertNull(Host.of().browse());
            List<String> texts = Start.settle(activity);
            assertNotSame(activity, Start.current());
            assertTrue(texts.toString(), texts.containsAll(List.of("Settings", "Audiobooks", "Podcasts", "Lectures")));
        } finally {
            server.stop();
        }
    }
}
