/*
 * Tests the item-editing screens end to end against a MediaServer started for each test. Each test
 * signs in through open or editor, drives the UI with Start.act and Start.settle, and checks the
 * visible texts. It then reads the item back from the server through item, meta or episode, which
 * all go through get and bytes. The server is always stopped in a finally block, so a failing
 * assertion does not leave it running for the next test.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.MediaServer;
import unnamed.AddPodcast;
import unnamed.EpisodeKey;
import unnamed.Home;
import unnamed.LibraryRepository;
import unnamed.RootContent;
import unnamed.ShelfNavKey;

// The item editing screens from the root content on the stand-in server: the item editor reached by the detail's
// Edit action (details, cover, tools and files), the episode editor by the episode's.
@RunWith(RobolectricTestRunner.class)
public class EditingScreensTest {
    @Test
    public void aBooksTitleCoverAndFilesAreEditedOnTheServer() throws Exception {
        // Port 0 is passed to MediaServer.start, and every later request is built from
        // server.url(), so nothing here depends on a fixed port.
        MediaServer server = MediaServer.start(0);
        try {
            // editor signs in as root, opens the book's detail and taps Edit, so the first settle
            // already shows the editor with the book's current title.
            Activity activity = editor(server, "root", new Home("li_b1"));
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("The Quiet Lighthouse"));

            // the title saved on the server and in the local tables
            Start.act(activity, "Title", "The Quiet Lamp");
            Start.act(activity, "Save", null);
            texts = Start.settle(activity);
            // The title is checked in two places: on the server through meta, and in the local row
            // through the application's component.
            assertEquals("The Quiet Lamp", meta(server, "li_b1").get("title").getAsString());
            assertEquals("The Quiet Lamp", ((ShelfdroidApplication) activity.getApplication()).component.libraryRepository().findItemEntity("li_b1").title);
            assertTrue(texts.toString(), texts.contains("The Quiet Lamp"));

            // the cover set from a URL
            Start.act(activity, "Cover", null);
            Start.settle(activity);
            Start.act(activity, "Cover URL", "https://covers.example/lamp.png");
            Start.act(activity, "Set cover", null);
            texts = Start.settle(activity);
            // The cover path is read from the server rather than predicted, so the check only
            // requires the file name cover.png and that the same path is shown on screen.
            String coverPath = item(server, "li_b1").getAsJsonObject("media").get("coverPath").getAsString();
            assertTrue(coverPath, coverPath.endsWith("/cover.png"));
            assertTrue(texts.toString(), texts.contains(coverPath));

            // a picture picked on the device (the host's picker answers with stubs/picked.png) uploaded as the cover;
            // the item read back gives the local row (the detail's and home's cover) the server's new cover URL
            LibraryRepository library = ((ShelfdroidApplication) activity.getApplication()).component.libraryRepository();
            // The local cover value is captured before the upload, so the next assertion can prove
            // the row was rewritten.
            String cover = library.findItemEntity("li_b1").cover;
            Start.act(activity, "Upload cover", null);
            Start.settle(activity);
            // bytes fetches the served cover as root, and it must equal the picked file byte for
            // byte.
            assertArrayEquals(Files.readAllBytes(Path.of("stubs/picked.png")), bytes(server, "/api/items/li_b1/cover"));
            assertNotEquals(cover, library.findItemEntity("li_b1").cover);
            // The local cover URL ends in ?v= plus the server item's updatedAt, so each upload
            // gives a different URL; that is what the assertNotEquals above depends on.
            assertTrue(library.findItemEntity("li_b1").cover.endsWith("?v=" + item(server, "li_b1").get("updatedAt").getAsLong()));

            // a rescan runs on the server; a file deleted after its confirmation leaves the item there
            Start.act(activity, "Details", null);
            Start.settle(activity);
            // The server's task list is counted before Rescan, so the check below expects exactly
            // one new task.
            int tasks = get(server, "/api/tasks").getAsJsonObject().getAsJsonArray("tasks").size();
            Start.act(activity, "Rescan", null);
            Start.settle(activity);
            assertEquals(tasks + 1, get(server, "/api/tasks").getAsJsonObject().getAsJsonArray("tasks").size());
            // The file count is taken before deleting, so the deletion is checked as a drop of
            // exactly one.
            int files = item(server, "li_b1").getAsJsonArray("libraryFiles").size();
            texts = Start.settle(activity);
            // Every file row offers a label starting with "Delete "; "Delete item" is the item's
            // own action and is excluded. orElseThrow fails the test if no file is listed.
            String deleteFile = texts.stream().filter(t -> t.startsWith("Delete ") && !t.equals("Delete item")).findFirst().orElseThrow();
            Start.act(activity, deleteFile, null);
            Start.settle(activity);
            // The first tap only asks for confirmation; this "Delete" is the confirmation that
            // sends the request.
            Start.act(activity, "Delete", null);
            texts = Start.settle(activity);
            assertEquals(files - 1, item(server, "li_b1").getAsJsonArray("libraryFiles").size());
            assertFalse(texts.toString(), texts.contains(deleteFile));

            // the manager opens the item's page of the server's web client, at its tool, in the browser
            Start.act(activity, "Open manager", null);
            Start.settle(activity);
            // Host.of().browser holds the URL the app handed to the browser. Its path between the
            // server URL and the item's manage page is left unchecked.
            String page = Host.of().browser;
            assertTrue(page, page.startsWith(server.url() + "/") && page.endsWith("/audiobook/li_b1/manage?tool=embed"));
            // browse() must show the title saved earlier in this test, so the page reflects the
            // server's current state.
            assertTrue(Host.of().browse().contains("The Quiet Lamp"));
        } finally {
            // The server is stopped even when an assertion above throws.
            server.stop();
        }
    }

    @Test
    public void aMisnamedBookIsMatchedFromTheProviders() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            Activity activity = editor(server, "root", new Home("li_b2"));
            // The second book is renamed to the first book's title, so the provider search below
            // finds that known result.
            Start.act(activity, "Title", "The Quiet Lighthouse");
            Start.act(activity, "Save", null);
            Start.settle(activity);

            // the providers searched for the title and author, the best match applied on the server
            Start.act(activity, "Match", null);
            Start.settle(activity);
            Start.act(activity, "Search match", null);
            List<String> texts = Start.settle(activity);
            // The result row is matched as one exact text, because contains on a List compares
            // whole elements.
            assertTrue(texts.toString(), texts.contains("The Quiet Lighthouse · Mara Voss · Harbor House"));
            Start.act(activity, "Apply match", null);
            Start.settle(activity);
            // The subtitle and year are only set on the server by Apply match, since the form only
            // changed the title.
            assertEquals("A Coastal Tale", meta(server, "li_b2").get("subtitle").getAsString());
            assertEquals("2019", meta(server, "li_b2").get("publishedYear").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPodcastsScheduleIsSavedOnceTheServerTakesItsCron() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            Activity activity = editor(server, "root", new Home("li_p1"));
            // open is not enough here: editor has already tapped Edit, and Schedule is a section
            // inside the editor.
            Start.act(activity, "Schedule", null);
            Start.settle(activity);

            // a cron the server refuses is shown and nothing is saved; a good one is saved with the limits
            Start.act(activity, "Auto-download new episodes", null);
            Start.settle(activity);
            // An expression the server refuses must leave autoDownloadEpisodes false, so the
            // toggle is not saved without a valid cron.
            Start.act(activity, "Cron expression", "every morning");
            Start.settle(activity);
            Start.act(activity, "Save schedule", null);
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Invalid cron expression"));
            assertFalse(item(server, "li_p1").getAsJsonObject("media").get("autoDownloadEpisodes").getAsBoolean());
            // On the second try the same toggle is still on, and Episodes to keep is saved along
            // with the cron.
            Start.act(activity, "Cron expression", "0 6 * * 1");
            Start.act(activity, "Episodes to keep", "5");
            Start.settle(activity);
            Start.act(activity, "Save schedule", null);
            texts = Start.settle(activity);
            JsonObject media = item(server, "li_p1").getAsJsonObject("media");
            assertTrue(media.get("autoDownloadEpisodes").getAsBoolean());
            assertEquals("0 6 * * 1", media.get("autoDownloadSchedule").getAsString());
            assertEquals(5, media.get("maxEpisodesToKeep").getAsInt());
            // The error text disappears once a save succeeds.
            assertFalse(texts.toString(), texts.contains("Invalid cron expression"));

            // a simple schedule (an interval picked) stands for the cron expression that is saved
            Start.act(activity, "Simple", null);
            Start.settle(activity);
            Start.act(activity, "Interval", null);
            Start.settle(activity);
            Start.act(activity, "Every 6 hours", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Run every 6 hours"));
            Start.act(activity, "Save schedule", null);
            Start.settle(activity);
            assertEquals("0 */6 * * *", item(server, "li_p1").getAsJsonObject("media").get("autoDownloadSchedule").getAsString());

            // the podcast providers searched, a match reviewed (its title edited, its author left out) and applied
            Start.act(activity, "Match", null);
            Start.settle(activity);
            Start.act(activity, "Search match", null);
            Start.settle(activity);
            Start.act(activity, "Review Garden Hour", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Review match"));
            // Title is edited in the review, and tapping Author with a null value leaves the
            // author out of what is applied.
            Start.act(activity, "Title", "Garden Hour Weekly");
            Start.act(activity, "Author", null);
            Start.settle(activity);
            Start.act(activity, "Apply match", null);
            texts = Start.settle(activity);
            JsonObject meta = meta(server, "li_p1");
            assertEquals("Garden Hour Weekly", meta.get("title").getAsString());
            // The expected itunesId comes from the server's own podcast search for "Garden", and
            // its first result's id is parsed as an int.
            String directoryId = get(server, "/api/search/podcast?term=Garden").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
            assertEquals(Integer.parseInt(directoryId), meta.get("itunesId").getAsInt());
            // Applying the match closes the review, so its heading is gone.
            assertFalse(texts.toString(), texts.contains("Review match"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEpisodeIsEditedAndDeletedOnTheServer() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // open is used instead of editor because the episode's Edit action is reached from the
            // episode screen, not the podcast's.
            Activity activity = open(server, "root", new Home("li_p1"));
            Start.act(activity, "Soil", null);
            Start.settle(activity);
            Start.act(activity, "Edit", null);
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Soil"));

            // the episode's title saved; back on the episode's screen, then in the podcast's list, the new title
            Start.act(activity, "Title", "Good Soil");
            Start.act(activity, "Save", null);
            Start.settle(activity);
            assertEquals("Good Soil", episode(server, "li_p1", "ep_2").get("title").getAsString());
            // Two back steps are taken: the first lands on the episode screen and the second on
            // the podcast's list. Each must show the new title, and "Soil" must be absent as a
            // whole text, which "Good Soil" does not match.
            for (int screen = 0; screen < 2; screen++) {
                Host.back(activity);
                texts = Start.settle(activity);
                assertTrue(texts.toString(), texts.contains("Good Soil") && !texts.contains("Soil"));
            }
            // then the episode deleted: its screens close, and the list has it no more
            Start.act(activity, "Good Soil", null);
            Start.settle(activity);
            Start.act(activity, "Edit", null);
            Start.settle(activity);
            Start.act(activity, "Delete episode", null);
            texts = Start.settle(activity);
            // episode returns null when the id is no longer among the server item's episodes.
            assertNull(episode(server, "li_p1", "ep_2"));
            // "Seeds" is required so the check proves the list is showing, not just that the
            // deleted title is absent.
            assertTrue(texts.toString(), texts.contains("Seeds") && !texts.contains("Good Soil"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEpisodeTakesAMatchFoundInItsFeed() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // The editor opens directly on the episode's key, so no podcast screen is visited
            // first.
            Activity activity = editor(server, "root", new EpisodeKey("li_p1", 3, "ep_2"));

            // the feed searched by a title, the episode found there applied on the server and in the form
            Start.act(activity, "Search episode", "Water");
            Start.act(activity, "Search match", null);
            Start.settle(activity);
            Start.act(activity, "Apply Water", null);
            List<String> texts = Start.settle(activity);
            JsonObject episode = episode(server, "li_p1", "ep_2");
            assertEquals("Water", episode.get("title").getAsString());
            // The fields asserted here come from the matched feed entry, not from the form.
            assertEquals("3", episode.get("episode").getAsString());
            assertEquals("Episode about water", episode.get("description").getAsString());
            assertTrue(texts.toString(), texts.contains("Episode about water"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPodcastAddedFromAFeedUrlDownloadsTwoOfItsFeedsEpisodes() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // what the podcast library's Add podcast action on home pushes
            Activity activity = open(server, "root", new AddPodcast("lib_pods"));

            // the feed loaded into the form, the podcast created in the library
            Start.act(activity, "Feed URL", "http://127.0.0.1/feeds/garden-hour.xml");
            Start.act(activity, "Load feed", null);
            List<String> texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.contains("Garden Hour"));
            Start.act(activity, "Title", "Garden Hour Again");
            Start.act(activity, "Genres", "Gardening, Radio");
            Start.act(activity, "Path", "Garden Hour Again");
            Start.act(activity, "Add podcast", null);
            texts = Start.settle(activity);
            JsonObject added = null;
            // After the add, the new item is taken as the result whose id is not li_p1; if there
            // were several, the last one would win.
            for (JsonElement e : get(server, "/api/libraries/lib_pods/items").getAsJsonObject().getAsJsonArray("results")) {
                added = !"li_p1".equals(e.getAsJsonObject().get("id").getAsString()) ? e.getAsJsonObject() : added;
            }
            // added is checked for null before any use, so a missing item fails the assertion
            // instead of throwing.
            assertTrue(texts.toString(), added != null && texts.contains("Feed episodes"));
            String itemId = added.get("id").getAsString();
            // Creating the podcast downloads none of its episodes; they start at zero until chosen
            // below.
            assertEquals(0, item(server, itemId).getAsJsonObject("media").getAsJsonArray("episodes").size());
            JsonObject metadata = item(server, itemId).getAsJsonObject("media").getAsJsonObject("metadata");
            assertEquals("Garden Hour Again", metadata.get("title").getAsString());
            // The comma-separated genres text reaches the server as a two-element JSON array, with
            // the spaces trimmed.
            assertEquals("[\"Gardening\",\"Radio\"]", metadata.get("genres").toString());

            // the feed's episodes listed, two ticked and downloaded by the server
            Start.act(activity, "Feed episodes", null);
            texts = Start.settle(activity);
            assertTrue(texts.toString(), texts.containsAll(List.of("Seeds", "Soil", "Water")));
            // Tapping an episode's title ticks it. Exactly two are ticked, so the server must end
            // with exactly two episodes.
            Start.act(activity, "Seeds", null);
            Start.act(activity, "Water", null);
            Start.settle(activity);
            Start.act(activity, "Download episodes", null);
            Start.settle(activity);
            assertEquals(2, item(server, itemId).getAsJsonObject("media").getAsJsonArray("episodes").size());
        } finally {
            server.stop();
        }
    }

    // A signed-in user without the update permission sees no Edit action.
    @Test
    public void aUserWhoMayNotUpdateHasNoEditAction() throws Exception {
        MediaServer server = MediaServer.start(0);
        try {
            // A non-root user signs in. The title is checked first, so the missing Edit proves the
            // detail was shown and not a blank screen.
            List<String> texts = Start.settle(open(server, "lena", new Home("li_b1")));
            assertTrue(texts.toString(), texts.contains("The Quiet Lighthouse"));
            assertFalse(texts.toString(), texts.contains("Edit"));
        } finally {
            server.stop();
        }
    }

    // Signed in as the user, the key opened from outside.
    static Activity open(MediaServer server, String user, ShelfNavKey key) throws Exception {
        // Root signs in with its own password; any other user here signs in with a password equal
        // to its user name.
        Activity activity = Start.signedIn(server, user, "root".equals(user) ? "rootpass" : user);
        // The key is set on RootContent.opened, which opens it directly, as if from outside the
        // app, rather than by navigating through the UI.
        RootContent.opened.setValue(key);
        Start.settle(activity);
        return activity;
    }

    // Signed in as the user, the key opened and its Edit action tapped.
    static Activity editor(MediaServer server, String user, ShelfNavKey key) throws Exception {
        Activity activity = open(server, user, key);
        Start.act(activity, "Edit", null);
        Start.settle(activity);
        return activity;
    }

    static JsonObject item(MediaServer server, String itemId) throws Exception {
        return get(server, "/api/items/" + itemId).getAsJsonObject();
    }

    static JsonObject meta(MediaServer server, String itemId) throws Exception {
        return item(server, itemId).getAsJsonObject("media").getAsJsonObject("metadata");
    }

    /**
     * The episode is found by a linear search over the episodes array; the result is null when the
     * id is not there.
     */
    static JsonObject episode(MediaServer server, String itemId, String episodeId) throws Exception {
        for (JsonElement e : item(server, itemId).getAsJsonObject("media").getAsJsonArray("episodes")) {
            if (episodeId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // The server's answer to a GET as root.
    static JsonElement get(MediaServer server, String path) throws Exception {
        // The body is decoded as UTF-8 before parsing, so get expects a JSON response at the given
        // path.
        return JsonParser.parseString(new String(bytes(server, path), StandardCharsets.UTF_8));
    }

    // The server's answer's bytes to a GET as root.
    static byte[] bytes(MediaServer server, String path) throws Exception {
        // Each call logs in as root again, so server reads never depend on the app's session or on
        // the user the app signed in as.
        HttpURLConnection login = (HttpURLConnection) new URL(server.url() + "/login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = login.getOutputStream()) {
            out.write("{\"username\":\"root\",\"password\":\"rootpass\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token;
        try (InputStream in = login.getInputStream()) {
            // The bearer token is read from user.token in the login answer; a missing field would
            // throw here.
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("user").get("token").getAsString();
        }
        HttpURLConnection call = (HttpURLConnection) new URL(server.url() + path).openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        // getInputStream throws for an error status, so a missing path fails the test instead of
        // returning an empty body.
        try (InputStream in = call.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
