/*
 * Runs the admin screens in Robolectric through a signed-in activity and checks each change twice.
 * The first check is on the texts the screen shows once it settles. The second is on the JSON the
 * server gives back over plain HTTP. Each test gets a new MediaServer in start, and stop shuts it
 * down afterwards. The helper call signs in again for every request and then sends one request.
 * tap acts on a label and returns what settle reports. The tests build their own fixtures through
 * play and the UI, and the later assertions depend on those earlier steps.
 */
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

// The account admin screens (users, listening sessions, open sessions, server settings, e-mail), each reached from the
// admin menu of MainActivity's root content, doing their work on the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class AccountAdminScreensTest {
    /**
     * Replaced before each test, so every test talks to its own server.
     */
    private MediaServer server;

    @Before
    public void start() throws IOException {
        // Port 0 is passed here; each request then builds its address from server.url().
        server = MediaServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    // The stand-in's answer to a call with the given user's token.
    private JsonElement call(String user, String method, String path, String body) throws IOException {
        // A null user skips the login and sends the request without a token. For a named user,
        // call first makes a nested call without a user to POST /login. root's password is
        // rootpass and every other user's password is the username, for example lena with lena.
        // The token is read from user.token in the login answer.
        String token = user == null ? null : call(null, "POST", "/login",
                "{\"username\":\"" + user + "\",\"password\":\"" + (user.equals("root") ? "rootpass" : user) + "\"}")
                .getAsJsonObject().getAsJsonObject("user").get("token").getAsString();
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            // setDoOutput is needed before getOutputStream can write the JSON body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an error status, so a rejected request fails the
        // test instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Searches root's user list by username and returns null when no user matches, which the
     * delete step checks for.
     */
    private JsonObject userNamed(String name) throws IOException {
        for (JsonElement user : call("root", "GET", "/api/users", null).getAsJsonObject().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(name)) return user.getAsJsonObject();
        }
        return null;
    }

    /**
     * Collects the sessions' ids in the order the array lists them.
     */
    private List<String> ids(JsonArray sessions) {
        List<String> ids = new ArrayList<>();
        sessions.forEach(s -> ids.add(s.getAsJsonObject().get("id").getAsString()));
        return ids;
    }

    /**
     * Opens a playback session for the user on the item with an empty JSON body and returns the
     * new session's id.
     */
    private String play(String user, String itemId) throws IOException {
        return call(user, "POST", "/api/items/" + itemId + "/play", "{}").getAsJsonObject().get("id").getAsString();
    }

    /**
     * Acts on the node labelled label with a null value, then waits for the UI to settle and
     * returns the texts settle gathered.
     */
    private static List<String> tap(Activity activity, String label) throws InterruptedException {
        Start.act(activity, label, null);
        return Start.settle(activity);
    }

    private static void back(Activity activity) throws InterruptedException {
        Host.back(activity);
        Start.settle(activity);
    }

    @Test
    public void aUserIsCreatedGivenAnotherTypeAndDeleted() throws Exception {
        Activity activity = Start.signedIn(server, "root", "rootpass");
        tap(activity, "Settings");
        List<String> texts = tap(activity, "Users");
        // The server already holds root and lena, and the list shows both together with the add
        // button.
        assertTrue(texts.toString(), texts.containsAll(List.of("root", "lena", "Add user")));

        tap(activity, "Add user");
        Start.act(activity, "Username", "reader");
        Start.act(activity, "Password", "pw");
        // Settling after typing lets the typed username and password reach the screen before Save
        // is tapped.
        Start.settle(activity);
        texts = tap(activity, "Save");
        // saved: back on the list, which holds the new user
        assertTrue(texts.toString(), texts.contains("reader") && texts.contains("Add user"));
        // No type was picked in the form, so the server stores the new user as type user.
        assertEquals("user", userNamed("reader").get("type").getAsString());

        tap(activity, "reader");
        // Picking the guest type, then saving, changes the stored type, as the server check below
        // confirms.
        tap(activity, "Type: guest");
        texts = tap(activity, "Save");
        assertTrue(texts.toString(), texts.contains("Add user"));
        assertEquals("guest", userNamed("reader").get("type").getAsString());

        tap(activity, "reader");
        texts = tap(activity, "Delete user");
        // After the delete the list no longer shows reader, and userNamed returns null for it.
        assertFalse(texts.toString(), texts.contains("reader"));
        assertEquals(null, userNamed("reader"));
    }

    @Test
    public void theSessionsHistoryIsFilteredToAUserAndASessionDeleted() throws Exception {
        // Both sessions are created over HTTP before the activity starts, so the first page counts
        // two: Page 1 of 1 (2 sessions).
        String rootSession = play("root", "li_b1");
        String lenaSession = play("lena", "li_b2");
        Activity activity = Start.signedIn(server, "root", "rootpass");
        tap(activity, "Settings");
        List<String> texts = tap(activity, "Listening sessions");
        assertTrue(texts.toString(), texts.contains("Page 1 of 1 (2 sessions)"));

        // Filtering to lena leaves only her session, so the count becomes 1.
        texts = tap(activity, "User: lena");
        assertTrue(texts.toString(), texts.contains("Page 1 of 1 (1 sessions)"));
        texts = tap(activity, "Delete");
        assertTrue(texts.toString(), texts.contains("No sessions"));
        // Page 0 with ten per page covers every remaining session, and only root's is left.
        assertEquals(List.of(rootSession), ids(call("root", "GET", "/api/sessions?itemsPerPage=10&page=0", null)
                .getAsJsonObject().getAsJsonArray("sessions")));
        // The two ids differ, so the list check above does tell the two sessions apart.
        assertFalse(lenaSession.equals(rootSession));
    }

    @Test
    public void anOpenSessionIsClosed() throws Exception {
        String first = play("root", "li_b1");
        String second = play("lena", "li_b2");
        Activity activity = Start.signedIn(server, "root", "rootpass");
        tap(activity, "Settings");
        tap(activity, "Open sessions");
        // The id alone is not shown on screen, so lena's open session is fetched to learn the
        // displayTitle the list uses for it.
        JsonObject lenas = null;
        for (JsonElement s : call("root", "GET", "/api/sessions/open", null).getAsJsonObject().getAsJsonArray("sessions")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(second)) lenas = s.getAsJsonObject();
        }
        // the session's sheet, and its close button
        List<String> texts = tap(activity, lenas.get("displayTitle").getAsString());
        assertTrue(texts.toString(), texts.contains("Close open session"));
        texts = tap(activity, "Close open session");
        // Only root's session stays open after the close.
        assertEquals(List.of(first), ids(call("root", "GET", "/api/sessions/open", null).getAsJsonObject().getAsJsonArray("sessions")));
        assertFalse(texts.toString(), texts.contains(lenas.get("displayTitle").getAsString()));
    }

    @Test
    public void theDateFormatIsChangedAndSaved() throws Exception {
        Activity activity = Start.signedIn(server, "root", "rootpass");
        tap(activity, "Settings");
        List<String> texts = tap(activity, "Server settings");
        // The server starts with MM/dd/yyyy as its date format.
        assertTrue(texts.toString(), texts.contains("Date format: MM/dd/yyyy"));
        tap(activity, "Date format: MM/dd/yyyy");
        texts = tap(activity, "YYYY-MM-DD");
        assertTrue(texts.toString(), texts.contains("Date format: YYYY-MM-DD"));
        tap(activity, "Save");
        // The saved setting is read back from the serverSettings object in POST /api/authorize's
        // answer.
        JsonObject settings = call("root", "POST", "/api/authorize", null).getAsJsonObject().getAsJsonObject("serverSettings");
        assertEquals("YYYY-MM-DD", settings.get("dateFormat").getAsString());
    }

    @Test
    public void anEreaderDeviceIsAddedAndDeleted() throws Exception {
        Activity activity = Start.signedIn(server, "root", "rootpass");
        tap(activity, "Settings");
        tap(activity, "E-mail");
        tap(activity, "Add device");
        Start.act(activity, "Name", "Kindle");
        Start.act(activity, "Email address", "kindle@mail.local");
        // Settling after typing lets the name and address reach the draft before the dropdown is
        // used.
        Start.settle(activity);
        // the tree's availability dropdown: admins only at first
        assertTrue(Start.settle(activity).toString(), Start.settle(activity).contains("Admins only"));
        tap(activity, "Available to");
        // This option is stored as userOrUp, as checked below.
        tap(activity, "All users (excluding guests)");
        List<String> texts = tap(activity, "Save");
        // The list shows each device as its name followed by its address in angle brackets.
        assertTrue(texts.toString(), texts.contains("Kindle <kindle@mail.local>"));
        JsonArray devices = call("root", "GET", "/api/emails/settings", null).getAsJsonObject().getAsJsonObject("settings")
                .getAsJsonArray("ereaderDevices");
        assertEquals(1, devices.size());
        assertEquals("kindle@mail.local", devices.get(0).getAsJsonObject().get("email").getAsString());
        assertEquals("userOrUp", devices.get(0).getAsJsonObject().get("availabilityOption").getAsString());

        // The delete button's label carries the device name, here Delete Kindle.
        texts = tap(activity, "Delete Kindle");
        assertFalse(texts.toString(), texts.contains("Kindle <kindle@mail.local>"));
        assertEquals(0, call("root", "GET", "/api/emails/settings", null).getAsJsonObject().getAsJsonObject("settings")
                .getAsJsonArray("ereaderDevices").size());
    }
}
