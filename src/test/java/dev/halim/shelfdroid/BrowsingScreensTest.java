package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dev.halim.shelfdroid.core.ui.screen.MainActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.MediaServer;
import unnamed.AppComponent;
import unnamed.AppDatabase;
import unnamed.BrowsingViewModelsKt;
import unnamed.UserPreferences;

// The browsing screens from the root content on the stand-in server: the home screen's library tabs over the synced
// catalogue, its sort and list/grid preferences, a book's detail with its progress actions and RSS feed, a podcast's
// episodes and an episode's screen, and a download notification's intent opening a detail.
@RunWith(RobolectricTestRunner.class)
public class BrowsingScreensTest {
    @Test
    public void fromANotificationsIntentThroughHomeToABooksProgressAndFeedAndAPodcastsEpisode() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // the download notification's intent (its action, media_id the download id) opens that book's detail
            // once signed in
            Intent intent = new Intent("dev.sample.shelfdroid.OPEN_DETAIL").setPackage("dev.halim.shelfdroid")
                    .putExtra("media_id", "li_b1|0").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityController<? extends Activity> controller = Start.launch(intent);
            Activity activity = controller.get();
            // the user's progress, changed on the server by another client, comes with the sign-in into the local
            // rows (ProgressReplace, ActionFunction case 26 moved out)
            send(server, "PATCH", "/api/me/progress/li_b3", "{\"currentTime\":120,\"duration\":960,\"progress\":0.125}");
            signIn(activity, server);
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("The Quiet Lighthouse", "Narrator: Ian Pell")));
            // given anew to the running activity
            controller.newIntent(new Intent(intent).putExtra("media_id", "li_b4"));
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Midnight Ledger") && !texts.contains("The Quiet Lighthouse"));
            Host.back(activity);
            Start.settle(activity);
            Host.back(activity);
            Start.settle(activity);

            // the catalogue synced at sign-in; one tab per library, the first library's items, newest first
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Audiobooks", "Podcasts", "Lectures", "Midnight Ledger", "Mara Voss")));
            assertTrue(texts.toString(), texts.indexOf("Midnight Ledger") < texts.indexOf("The Quiet Lighthouse"));
            AppComponent component = ((ShelfdroidApplication) activity.getApplication()).component;
            AppDatabase database = (AppDatabase) component.userPreferences.get();
            assertEquals(List.of("li_b1", "li_b2", "li_b3", "li_b4", "li_p1", "li_t1"), column(database, "SELECT id FROM LibraryItemEntity ORDER BY id"));
            assertEquals(List.of("120.0|0.125"), column(database, "SELECT currentTime || '|' || progress FROM ProgressEntity WHERE libraryItemId = 'li_b3'"));

            // sorted by title, kept in the settings store
            Start.act(activity, "Sort: Added At", null);
            Start.settle(activity);
            Start.act(activity, "Title", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.indexOf("A Short Field Guide to Clouds") < texts.indexOf("Midnight Ledger")
                    && texts.indexOf("Salt and Signal") < texts.indexOf("The Quiet Lighthouse"));
            // the grid shows covers and titles only; the choice is stored too
            Start.act(activity, "Grid view", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("List view") && texts.contains("Salt and Signal") && !texts.contains("Mara Voss"));
            UserPreferences prefs = UserPreferences.Companion.read(stored(component));
            assertEquals(new UserPreferences(false, "Title"), prefs);

            // a book's detail with its metadata
            Start.act(activity, "Salt and Signal", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Salt and Signal", "Mara Voss", "Narrator: Ian Pell", "Publisher: Harbor House", "Progress: 0%")));

            // marked finished from the item's menu: on the server, in ProgressEntity and on the detail
            Start.act(activity, "Item menu", null);
            Start.settle(activity);
            Start.act(activity, "Mark as finished", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Progress: Finished"));
            String item = get(server, "/api/items/li_b2?expanded=1").replace(" ", "");
            assertTrue(item, item.contains("\"isFinished\":true"));
            assertEquals(List.of("1|1.0"), column(database, "SELECT isFinished || '|' || progress FROM ProgressEntity WHERE libraryItemId = 'li_b2'"));
            // unfinished again, then reset
            Start.act(activity, "Item menu", null);
            Start.settle(activity);
            Start.act(activity, "Mark as unfinished", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Progress: 100%"));
            item = get(server, "/api/items/li_b2?expanded=1").replace(" ", "");
            assertTrue(item, item.contains("\"isFinished\":false"));
            Start.act(activity, "Item menu", null);
            Start.settle(activity);
            Start.act(activity, "Reset progress", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Progress: 0%"));
            assertEquals(List.of("0|0.0"), column(database, "SELECT isFinished || '|' || currentTime FROM ProgressEntity WHERE libraryItemId = 'li_b2'"));

            // the book's RSS feed (the tree's sheet, RssFeedSettingsContent) opened with a slug and owner, then closed
            Start.act(activity, "Feed slug", "salt");
            Start.act(activity, "Owner name", "Mara");
            texts = Start.settle(activity);
            // the address the feed will have, and the sheet's warning for a server not on HTTPS (the stand-in's)
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("http://") && t.endsWith("/feed/salt"))
                    && texts.stream().anyMatch(t -> t.contains("not served over HTTPS")));
            Start.act(activity, "Open feed", null);
            texts = Start.settle(activity);
            // the feed's address as the server made it (from the app's selected-server setting), and its owner
            String url = texts.stream().filter(t -> t.startsWith("http") && t.endsWith("/feed/salt")).findFirst().orElse("");
            assertTrue(texts.toString(), !url.isEmpty() && texts.containsAll(List.of("Public feed URL", "Owner name", "Mara")));
            assertTrue(get(server, "/api/items/li_b2?include=rssfeed").contains("/feed/salt"));
            Start.act(activity, "Copy feed URL", null);
            Start.settle(activity);
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // another book's feed under the same slug: the server's refusal (400) is shown, and its feed stays closed
            Host.back(activity);
            Start.settle(activity);
            Start.act(activity, "The Quiet Lighthouse", null);
            Start.settle(activity);
            Start.act(activity, "Feed slug", "salt");
            Start.act(activity, "Open feed", null);
            texts = Start.settle(activity);
            assertEquals("HTTP 400 Bad Request", ShadowToast.getTextOfLatestToast());
            assertTrue(texts.toString(), texts.contains("Open feed") && !texts.contains("Close feed"));
            Host.back(activity);
            Start.settle(activity);
            Start.act(activity, "Salt and Signal", null);
            Start.settle(activity);
            Start.act(activity, "Close feed", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Open feed"));
            assertFalse(get(server, "/api/items/li_b2?include=rssfeed").contains("/feed/salt"));

            // back to the home screen, as it was left
            Host.back(activity);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("List view"));

            // the podcast library's tab, the podcast, its episodes, one episode's screen
            Start.act(activity, "Podcasts", null);
            Start.settle(activity);
            Start.act(activity, "Garden Hour", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Garden Hour", "Fern Radio", "Episodes", "Seeds", "Soil", "Water")));
            Start.act(activity, "Soil", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Soil", "Garden Hour", "Published: Mon, 13 Jan 2025 08:00:00 GMT")));
            assertFalse(texts.toString(), texts.contains("Seeds"));
            // one deleted on the server by another client: its screen shows the server's refusal
            Host.back(activity);
            Start.settle(activity);
            send(server, "DELETE", "/api/podcasts/li_p1/episode/ep_3", "");
            Start.act(activity, "Water", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("HTTP 404")));
        } finally {
            server.stop();
        }
    }

    private static void signIn(Activity activity, MediaServer server) throws InterruptedException {
        Start.settle(activity);
        Start.act(activity, "Server address", server.url());
        Start.act(activity, "Username", "root");
        Start.act(activity, "Password", "rootpass");
        Start.settle(activity);
        Start.act(activity, "Log in", null);
        Start.settle(activity);
    }

    private static List<String> column(AppDatabase database, String sql) {
        return BrowsingViewModelsKt.rows(database.itemQueries, sql, List.of(), cursor -> cursor.getString(0));
    }

    @SuppressWarnings("unchecked")
    private static Preferences stored(AppComponent component) throws InterruptedException {
        DataStore<Preferences> store = (DataStore<Preferences>) component.preferencesProvider.get();
        return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(store.getData(), continuation));
    }

    // The server's answer to a GET as root.
    private static String get(MediaServer server, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url().replaceAll("/$", "") + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token(server));
        return read(connection.getInputStream());
    }

    // A PATCH or DELETE as root (a change made on the server by another client).
    private static void send(MediaServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url().replaceAll("/$", "") + path))
                .header("Authorization", "Bearer " + token(server)).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body)).build();
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding());
    }

    private static String token(MediaServer server) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(server.url().replaceAll("/$", "") + "/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write("{\"username\":\"root\",\"password\":\"rootpass\"}".getBytes(StandardCharsets.UTF_8));
        String body = read(login.getInputStream());
        return body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    private static String read(InputStream in) throws Exception {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
