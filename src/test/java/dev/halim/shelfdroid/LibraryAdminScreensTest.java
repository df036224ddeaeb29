package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.MediaServer;
import unnamed.ServerTask;
import unnamed.SocketState;
import unnamed.TaskStatus;

/**
 * The libraries admin area's screens, each reached from MainActivity by the admin menu (home's "Settings", then its
 * entry), doing their work on the stand-in server: the libraries (the live socket connected, a scan whose task the
 * socket brings, delete after its confirmation, and a library the server adds while the screen is open shown through
 * the socket), the library form (a library created with a
 * folder from the server's file system, then renamed and given a scan schedule), backups, notifications and RSS feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryAdminScreensTest {
    private MediaServer server;
    private String token;

    @Before
    public void start() throws IOException {
        server = MediaServer.start(0);
        JsonObject user = call("POST", "/login", "{\"username\":\"root\",\"password\":\"rootpass\"}").getAsJsonObject()
                .getAsJsonObject("user");
        token = user.has("accessToken") ? user.get("accessToken").getAsString() : user.get("token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity open(String entry) throws InterruptedException {
        Activity activity = Start.signedIn(server, "root", "rootpass");
        Start.act(activity, "Settings", null);
        Start.settle(activity);
        Start.act(activity, entry, null);
        Start.settle(activity);
        return activity;
    }

    @Test
    public void librariesAreScannedDeletedAndOneAddedOnTheServerAppearsLive() throws Exception {
        Activity activity = open("Libraries");
        List<String> texts = Start.settle(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Audiobooks", "Podcasts", "Lectures")));
        // the socket, connected since the sign-in, shows on the screen
        assertTrue(texts.toString(), texts.contains("Server connection: CONNECTED"));

        Start.act(activity, "Scan Audiobooks", null);
        texts = Start.settle(activity);
        assertTrue(names(call("GET", "/api/tasks", null).getAsJsonObject().getAsJsonArray("tasks"), "action").contains("library-scan"));
        // the server's task came through the socket into the screen's socket state: the library's scan finished
        String audiobooks = library("Audiobooks").get("id").getAsString();
        SocketState socket = (SocketState) ((ShelfdroidApplication) activity.getApplication()).component.socketState.get();
        assertTrue(socket.tasks.stream().anyMatch(t -> ((ServerTask) t).libraryId.equals(audiobooks) && ((ServerTask) t).status == TaskStatus.FINISHED));
        assertFalse(texts.toString(), texts.contains("Scan: UNKNOWN"));

        // added on the server (another admin) while the screen is open: the socket brings it
        call("POST", "/api/libraries", "{\"name\":\"Radio\",\"folders\":[{\"fullPath\":\"/media/radio\"}],\"mediaType\":\"podcast\"}");
        texts = Start.settle(activity);
        assertTrue(texts.toString(), texts.contains("Radio"));

        // deleted after its confirmation
        Start.act(activity, "Delete Radio", null);
        Start.settle(activity);
        Start.act(activity, "Delete library", null);
        texts = Start.settle(activity);
        assertFalse(texts.toString(), texts.contains("Radio"));
        assertEquals(List.of("Audiobooks", "Podcasts", "Lectures"), libraryNames());
    }

    @Test
    public void aLibraryIsCreatedFromTheFileSystemAndRenamed() throws Exception {
        Activity activity = open("Libraries");
        Start.act(activity, "Add library", null);
        Start.settle(activity);
        // an empty form is not saved: its errors are worded
        Start.act(activity, "Save library", null);
        List<String> errors = Start.settle(activity);
        assertTrue(errors.toString(), errors.containsAll(List.of("Name is required", "Metadata provider is required", "At least one folder is required")));
        Start.act(activity, "Name", "Archive");
        Start.act(activity, "Provider google", null);
        // a folder picked from the server's file system
        Start.act(activity, "Browse folders", null);
        Start.settle(activity);
        Start.act(activity, "Open /media", null);
        assertTrue(Start.settle(activity).contains("Add /media/new"));
        Start.act(activity, "Add /media/new", null);
        assertTrue(Start.settle(activity).contains("/media/new"));
        Start.act(activity, "Save library", null);
        List<String> texts = Start.settle(activity);
        JsonObject created = library("Archive");
        assertEquals("book", created.get("mediaType").getAsString());
        assertEquals("google", created.get("provider").getAsString());
        assertEquals(List.of("/media/new"), names(created.getAsJsonArray("folders"), "fullPath"));
        // back on the libraries screen, which the socket has told of it
        assertTrue(texts.toString(), texts.contains("Archive"));

        // renamed through its edit action and given a scan schedule (checked by the server before the save); its
        // folders stay as they were
        Start.act(activity, "Edit Archive", null);
        assertTrue(Start.settle(activity).contains("/media/new"));
        Start.act(activity, "Name", "Archive Two");
        Start.act(activity, "Scan this library on a schedule", null);
        Start.settle(activity);
        Start.act(activity, "Advanced", null);
        Start.settle(activity);
        Start.act(activity, "Cron expression", "0 4 * * *");
        Start.settle(activity);
        Start.act(activity, "Save library", null);
        texts = Start.settle(activity);
        JsonObject renamed = library("Archive Two");
        assertEquals(created.get("id"), renamed.get("id"));
        assertEquals(created.getAsJsonArray("folders"), renamed.getAsJsonArray("folders"));
        assertEquals("0 4 * * *", renamed.getAsJsonObject("settings").get("autoScanCronExpression").getAsString());
        assertTrue(texts.toString(), texts.contains("Archive Two"));
    }

    private JsonObject library(String name) throws IOException {
        for (JsonElement l : call("GET", "/api/libraries", null).getAsJsonObject().getAsJsonArray("libraries")) {
            if (l.getAsJsonObject().get("name").getAsString().equals(name)) {
                return l.getAsJsonObject();
            }
        }
        throw new AssertionError("no library " + name + " in " + libraryNames());
    }

    @Test
    public void aBackupIsMadeAndDeleted() throws Exception {
        Activity activity = open("Backups");
        int before = backups().size();
        Start.act(activity, "Create backup", null);
        Start.settle(activity);
        JsonArray after = backups();
        assertEquals(before + 1, after.size());
        String name = after.get(after.size() - 1).getAsJsonObject().get("id").getAsString() + ".backup";
        assertTrue(Start.settle(activity).contains(name));

        Start.act(activity, "Delete " + name, null);
        assertFalse(Start.settle(activity).contains(name));
        assertEquals(before, backups().size());

        // a restore that the server refuses (the backup gone there) shows the failed state's panel; its tap reloads
        Start.act(activity, "Create backup", null);
        Start.settle(activity);
        String gone = backups().get(before).getAsJsonObject().get("id").getAsString();
        call("DELETE", "/api/backups/" + gone, null);
        Start.act(activity, "Restore " + gone + ".backup", null);
        Start.settle(activity);
        Start.act(activity, "Restore backup", null);
        assertTrue(Start.settle(activity).contains("The server could not be reached"));
        Start.act(activity, "The server could not be reached", null);
        List<String> texts = Start.settle(activity);
        assertFalse(texts.toString(), texts.contains("The server could not be reached") || texts.contains(gone + ".backup"));
    }

    @Test
    public void aNotificationRuleIsAddedAndTested() throws Exception {
        Activity activity = open("Notifications");
        // the new rule's form starts from the first of the server's events (NewRuleForm, DispatchTask case 8 moved out)
        List<String> form = Start.settle(activity);
        assertTrue(form.toString(), form.contains("onPodcastEpisodeDownloaded"));
        Start.act(activity, "Event", "onBackupCompleted");
        Start.act(activity, "Apprise URL", "mailto://me@mail.local");
        Start.settle(activity);
        Start.act(activity, "Add rule", null);
        assertTrue(Start.settle(activity).contains("onBackupCompleted"));
        JsonObject rule = rules().get(0).getAsJsonObject();
        assertEquals("onBackupCompleted", rule.get("eventName").getAsString());
        // with that event's default title and body
        assertEquals("Backup created", rule.get("titleTemplate").getAsString());
        assertEquals("Backup written to {{backupPath}}.", rule.get("bodyTemplate").getAsString());
        // tested before the Apprise URL is set: the server's 400 worded
        Start.act(activity, "Test onBackupCompleted", null);
        assertTrue(Start.settle(activity).contains("Apprise is not configured on the server"));

        // a URL that is not one is refused; one without /notify is warned of
        Start.act(activity, "Apprise API URL", "apprise.local/notify");
        assertTrue(Start.settle(activity).contains("Not a full URL (such as http://apprise.local/notify)"));
        Start.act(activity, "Apprise API URL", "http://apprise.local/x");
        assertTrue(Start.settle(activity).contains("The Apprise API URL should end in /notify"));
        Start.act(activity, "Apprise API URL", "http://apprise.local/notify");
        Start.settle(activity);
        Start.act(activity, "Save settings", null);
        Start.settle(activity);
        Start.act(activity, "Test onBackupCompleted", null);
        List<String> texts = Start.settle(activity);
        assertTrue(texts.toString(), texts.contains("Test notification sent"));
        assertEquals(2, rules().get(0).getAsJsonObject().get("numTimesFired").getAsInt());
        // the snackbar goes after its time (a test that ends while it shows stalls Compose's main dispatcher for the
        // tests after it)
        for (int i = 0; i < 10 && texts.contains("Test notification sent"); i++) {
            texts = Start.settle(activity);
        }
    }

    @Test
    public void aFeedIsClosed() throws Exception {
        call("POST", "/api/feeds/item/li_p1/open", "{\"serverAddress\":\"" + server.url() + "\",\"slug\":\"garden\"}");
        Activity activity = open("RSS feeds");
        assertTrue(Start.settle(activity).contains("Garden Hour"));
        Start.act(activity, "Close Garden Hour", null);
        assertFalse(Start.settle(activity).contains("Garden Hour"));
        assertEquals(0, call("GET", "/api/feeds", null).getAsJsonObject().getAsJsonArray("feeds").size());
    }

    private JsonArray backups() throws IOException {
        return call("GET", "/api/backups", null).getAsJsonObject().getAsJsonArray("backups");
    }

    private JsonArray rules() throws IOException {
        return call("GET", "/api/notifications", null).getAsJsonObject().getAsJsonObject("settings").getAsJsonArray("notifications");
    }

    private List<String> libraryNames() throws IOException {
        return names(call("GET", "/api/libraries", null).getAsJsonObject().getAsJsonArray("libraries"), "name");
    }

    private static List<String> names(JsonArray array, String field) {
        List<String> names = new ArrayList<>();
        array.forEach(e -> names.add(e.getAsJsonObject().get(field).getAsString()));
        return names;
    }

    // A call to the stand-in server as root (the token taken at sign-in): its JSON answer.
    private JsonElement call(String method, String path, String body) throws IOException {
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
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
