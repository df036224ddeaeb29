package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.RuntimeEnvironment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import stubs.MediaServer;
import unnamed.AppComponent;
import unnamed.AppDatabase;
import unnamed.ControlState;
import unnamed.EpisodeKey;
import unnamed.LocalSessionEntity;
import unnamed.Home;
import unnamed.PlayerUiState;
import unnamed.PlayerViewModel;
import unnamed.RootContent;
import unnamed.TimeSpan;

// Playback from the screens on the stand-in server: a book played from its detail screen, the mini player and the
// player screen's controls, chapters, speed, sleep timer and bookmarks, Close ending the session; an episode.
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    @Test
    public void aBookPlaysFromItsDetailAndThePlayerActsOnItAndOnTheServer() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // the lecture's one 600 s track: it plays on while the test taps (at its rate on Robolectric's clock, which each
            // run of the main looper moves on)
            Activity activity = Start.signedIn(server, "root", "rootpass");
            RootContent.opened.setValue(new Home("li_t1"));
            Start.settle(activity);
            PlayerViewModel model = new ViewModelProvider((ViewModelStoreOwner) activity).get(PlayerViewModel.class);
            Player player = model.player();
            // whether the player has been ready (its state is followed from before the play)
            boolean[] ready = {false};
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    ready[0] |= state == Player.STATE_READY;
                }
            });
            Start.act(activity, "Play", null);
            // the mini player shows the book (waited for in short steps: a settle would run the player on while its time
            // moves, to the end)
            waitFor(() -> {
                List<String> shown = LoginScreenTest.texts(Start.nodes(activity));
                return shown.contains("Intro to Listening") && shown.contains("Play/Pause");
            });
            List<String> texts;
            // the server's session for the book is open
            String sessionId = model.session.getId();
            assertTrue(openSessions(server).contains(sessionId));
            // the player loads the track and its position advances
            waitFor(() -> ready[0], () -> describe(player));
            waitFor(() -> player.getCurrentPosition() >= 1000L, () -> describe(player));
            // the mini player's play/pause (its tag: the mini player itself is clickable) pauses the playing player; the
            // controller's play controls follow the player's events (PlayerEventsLambda)
            waitFor(player::isPlaying, () -> describe(player));
            waitFor(() -> controls(model).isPlaying, () -> describe(player) + " " + controls(model));
            Start.act(activity, "player_play_pause_li_t1", null);
            Start.settle(activity);
            assertFalse(describe(player), player.getPlayWhenReady());
            assertFalse(controls(model).toString(), controls(model).isPlaying);
            // the media controller connected to PlaybackService (bound by the host), which shows its media notification
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
            // the tree's connect (ControllerConnect) awaited the controller and logged it connected
            waitFor(() -> ShadowLog.getLogsForTag("media3").stream().anyMatch(l -> l.msg.equals("MediaController connected=true")));

            // a tap on the mini player opens the player screen
            Start.act(activity, "player_container_li_t1", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Next chapter", "Chapters", "Bookmarks", "Close player", "Play/Pause")));

            // paused: chapters 0-300 and 300-600 s, the next one starts at 300 s
            Start.act(activity, "Next chapter", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString() + describe(player), texts.contains("Practice"));
            // the player plays the chapter: the track clipped from 300 s on
            assertEquals(describe(player), 300_000L, player.getCurrentMediaItem().clippingConfiguration.startPositionMs);
            Start.act(activity, "Back", null);
            Start.settle(activity);
            assertTrue(describe(player), player.getCurrentPosition() < 300_000L);
            Start.act(activity, "Next chapter", null);
            Start.settle(activity);
            // a chapter picked from the chapters sheet: the first one, from 0 s on
            Start.act(activity, "Chapters", null);
            Start.settle(activity);
            Start.act(activity, "Welcome", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Welcome"));
            assertEquals(describe(player), 0L, player.getCurrentMediaItem().clippingConfiguration.startPositionMs);
            // the slider seeks by a fraction of the chapter: half of its 300 s
            SemanticsNode seek = Start.nodes(activity).stream()
                    .filter(n -> "Seek".equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null)))
                    .findFirst().orElseThrow();
            seek.getConfig().get(SemanticsActions.INSTANCE.getSetProgress()).getAction().invoke(0.5f);
            Start.settle(activity);
            assertEquals(describe(player), 150_000L, player.getCurrentPosition(), 100L);
            assertEquals(150.0, ((PlayerUiState) model.controller.stateFlow.getValue()).positionSeconds, 0.0);

            Start.act(activity, "Speed 1.0x", null);
            Start.settle(activity);
            Start.act(activity, "1.5x", null);
            Start.settle(activity);
            assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
            assertEquals(1.5f, ((PlayerUiState) model.controller.stateFlow.getValue()).playback.speed, 0f);

            Start.act(activity, "Sleep timer", null);
            Start.settle(activity);
            Start.act(activity, "15 min", null);
            Start.settle(activity);
            assertEquals(900_000L, ((PlayerUiState) model.controller.stateFlow.getValue()).playback.timerDuration);
            assertTrue(((TimeSpan) ((MutableStateFlow) model.controller.playlistStore.lookup).getValue()).value > 0L);
            Start.act(activity, "Timer off", null);
            Start.settle(activity);
            assertEquals(new TimeSpan(0L), ((MutableStateFlow) model.controller.playlistStore.lookup).getValue());

            // a bookmark added at the position, renamed and deleted on the server
            Start.act(activity, "Bookmarks", null);
            Start.settle(activity);
            Start.act(activity, "Add bookmark", null);
            Start.settle(activity);
            Start.act(activity, "Save bookmark", null);
            Start.settle(activity);
            JsonArray bookmarks = user(server).getAsJsonArray("bookmarks");
            assertEquals(bookmarks.toString(), 1, bookmarks.size());
            assertEquals("li_t1", bookmarks.get(0).getAsJsonObject().get("libraryItemId").getAsString());
            Start.act(activity, "Bookmark title", "Signal heard");
            Start.settle(activity);
            Start.act(activity, "Rename bookmark", null);
            assertTrue(Start.settle(activity).toString(), Start.settle(activity).stream().anyMatch(t -> t.endsWith("Signal heard")));
            assertEquals("Signal heard", user(server).getAsJsonArray("bookmarks").get(0).getAsJsonObject().get("title").getAsString());
            Start.act(activity, "Delete bookmark", null);
            Start.settle(activity);
            assertEquals(0, user(server).getAsJsonArray("bookmarks").size());

            Start.act(activity, "Play/Pause", null);
            assertTrue(player.getPlayWhenReady());

            // Close: the position sent and the session closed on the server
            Start.act(activity, "Close player", null);
            texts = Start.settle(activity);
            assertFalse(texts.toString(), texts.contains("Play/Pause") || texts.contains("Close player"));
            assertFalse(openSessions(server).contains(sessionId));
            JsonObject progress = progressOf(user(server), "li_t1");
            assertNotNull(progress);
            assertTrue(progress.toString(), progress.get("currentTime").getAsDouble() >= 1.0);
            // the book's detail shows the progress that the server now holds
            assertTrue(texts.toString(), texts.contains("Progress: " + (int) (progress.get("progress").getAsDouble() * 100) + "%"));
        } finally {
            Host.of().stop();
            server.stop();
        }
    }

    @Test
    public void offlineSessionsGoUpAfterSignInAndWhenTheNetworkComesBackAndAnEpisodePlays() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // a session played offline, not yet synced
            AppComponent component = ((ShelfdroidApplication) RuntimeEnvironment.getApplication()).component;
            ((AppDatabase) component.userPreferences.get()).localSessionDao.upsertLocalSession(new LocalSessionEntity("offline_1",
                    "usr_root", "lib_books", "li_b1", null, "book", "{\"title\":\"T\"}", null, "T", "A", "", 15.0, 3, "ExoPlayer",
                    "{\"id\":\"dev\"}", "2.30.0", "2026-12-15", "Tuesday", 30, 0.0, 9.0, 1L, 2L, 0));
            Activity activity = Start.signedIn(server, "root", "rootpass");
            waitFor(() -> sessions(server).contains("offline_1"));
            // one played while the device was offline goes up when the network comes back (NetworkCapabilitiesCallback)
            ((AppDatabase) component.userPreferences.get()).localSessionDao.upsertLocalSession(new LocalSessionEntity("offline_2",
                    "usr_root", "lib_books", "li_b2", null, "book", "{\"title\":\"T\"}", null, "T", "A", "", 15.0, 3, "ExoPlayer",
                    "{\"id\":\"dev\"}", "2.30.0", "2026-12-16", "Wednesday", 20, 0.0, 6.0, 3L, 4L, 0));
            Start.settle(activity);
            assertFalse(sessions(server).contains("offline_2"));
            networkBack();
            waitFor(() -> sessions(server).contains("offline_2"));
            RootContent.opened.setValue(new EpisodeKey("li_p1", 3, "ep_1"));
            Start.settle(activity);
            Start.act(activity, "Play", null);
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Seeds") && texts.contains("Play/Pause"));
            PlayerViewModel model = new ViewModelProvider((ViewModelStoreOwner) activity).get(PlayerViewModel.class);
            assertEquals("ep_1", model.session.getEpisodeId());
            assertTrue(openSessions(server).contains(model.session.getId()));
            Player player = model.player();
            waitFor(() -> player.getCurrentPosition() >= 1000L, () -> describe(player));
            assertEquals("li_p1|ep_1", player.getCurrentMediaItem().mediaId);

            // a book plays on from one chapter to the next (its one track clipped to each chapter: 0-4, 4-8 s), the tree's
            // position follower (PositionFollower, CoroutineTask case 10 moved out) taking the state to the next chapter
            RootContent.opened.setValue(new Home("li_b2"));
            Start.settle(activity);
            Start.act(activity, "Play", null);
            waitFor(() -> player.getCurrentMediaItem() != null && "li_b2".equals(player.getCurrentMediaItem().mediaId), () -> describe(player));
            waitFor(() -> player.getCurrentMediaItem().clippingConfiguration.startPositionMs == 4000L, () -> describe(player));
            waitFor(player::isPlaying, () -> describe(player));
            assertEquals("The Code", ((PlayerUiState) model.controller.stateFlow.getValue()).title);
        } finally {
            Host.of().stop();
            server.stop();
        }
    }

    private interface Check {
        boolean ok();
    }

    private static String describe(Player player) {
        return "state " + player.getPlaybackState() + " error " + player.getPlayerError() + " items " + player.getMediaItemCount()
                + " item " + (player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().localConfiguration.uri)
                + " position " + player.getCurrentPosition() + " playing " + player.isPlaying();
    }

    private static ControlState controls(PlayerViewModel model) {
        return (ControlState) ((PlayerUiState) model.controller.stateFlow.getValue()).controls;
    }

    private static void waitFor(Check check) throws InterruptedException {
        waitFor(check, () -> "timed out");
    }

    // Runs the main looper in 50 ms steps until the check holds (at most 20 s).
    private static void waitFor(Check check, java.util.function.Supplier<String> detail) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!check.ok() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(detail.get(), check.ok());
    }

    private static JsonObject progressOf(JsonObject user, String itemId) {
        for (JsonElement e : user.getAsJsonArray("mediaProgress")) {
            if (itemId.equals(e.getAsJsonObject().get("libraryItemId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String sessions(MediaServer server) {
        try {
            return call(server, "GET", "/api/sessions?itemsPerPage=50", null, token(server)).toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // The device's default network comes back, with internet: what Android tells the app's registered network callbacks.
    private static void networkBack() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    private static String openSessions(MediaServer server) throws IOException {
        return call(server, "GET", "/api/sessions/open", null, token(server)).toString();
    }

    private static JsonObject user(MediaServer server) throws IOException {
        return call(server, "POST", "/login", "{\"username\":\"root\",\"password\":\"rootpass\"}", null).getAsJsonObject("user");
    }

    private static String token(MediaServer server) throws IOException {
        return user(server).get("accessToken").getAsString();
    }

    private static JsonObject call(MediaServer server, String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
