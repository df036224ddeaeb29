/*
 * Round-trips the app's server models through kotlinx.serialization against a MediaServer:
 * requests are encoded and responses decoded by the same converter factory the app uses, while
 * OkHttp carries the calls directly. Each test gets a fresh server, Json and Retrofit in start,
 * and the server is stopped in stop. The first test goes in order through login, libraries, items,
 * a podcast, a bookmark, progress and a session, since later calls need the token and ids found
 * earlier. The other two need no network.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import stubs.MediaServer;
import unnamed.BookmarkRequest;
import unnamed.CallEngine;
import unnamed.Episode;
import unnamed.FileSystemDirectory;
import unnamed.FileSystemResponse;
import unnamed.JsonConfigLambda;
import unnamed.Library;
import unnamed.LibrariesResponse;
import unnamed.LibraryItem;
import unnamed.LibraryItemsResponse;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.LoginStatusResponse;
import unnamed.MediaProgress;
import unnamed.MediaRow;
import unnamed.Permissions;
import unnamed.Podcast;
import unnamed.PodcastEpisode;
import unnamed.PodcastFeedRequest;
import unnamed.PodcastMetadata;
import unnamed.SerializationConverterFactory;
import unnamed.SessionSerializer;
import unnamed.TagsResponse;
import unnamed.UpdateProgressRequest;

/** The tree's serializers under the app's Json, against the stand-in server. */
public class ServerJsonTest {
    /**
     * Empty annotation arrays for Retrofit's converter lookups, which take parameter and method
     * annotations; none are needed here.
     */
    private static final Annotation[] NONE = new Annotation[0];
    private final OkHttpClient http = new OkHttpClient();
    private MediaServer server;
    private Json json;
    private Retrofit retrofit;
    /**
     * Null until the login sets it; call adds the Bearer header only when it is set, so /status
     * and /login go out without one.
     */
    private String token;

    @Before
    public void start() throws Exception {
        server = MediaServer.start(0);
        // as SwitchingProvider2 builds the app's Json (id 5) and its converter factory (id 4)
        json = CallEngine.create(new JsonConfigLambda((byte) 29));
        // Retrofit requires a base URL ending in a slash; no service interface is created, the
        // instance only serves its request and response converters.
        retrofit = new Retrofit.Builder().baseUrl(server.url() + "/").client(http)
                .addConverterFactory(new SerializationConverterFactory(MediaType.get("application/json"), json)).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signInLibrariesItemsAndPodcastDecodeAndRequestsEncode() throws Exception {
        // Sent before login, with no token, so this also checks that /status answers without
        // authentication.
        LoginStatusResponse status = call("GET", "/status", null, LoginStatusResponse.class);
        assertTrue(status.isInit);
        assertEquals(List.of("local"), status.authMethods);
        assertEquals("Login with OpenId", status.authFormData.getAuthOpenIDButtonText());
        LoginResponse login = call("POST", "/login", new LoginRequest("root", "rootpass"), LoginResponse.class);
        token = login.user.getToken();
        assertEquals("root", login.user.getUsername());
        assertEquals("lib_books", login.userDefaultLibraryId);
        assertEquals("30 1 * * *", login.serverSettings.getCronExpression());
        assertEquals("local", login.source);

        // libraries is a raw list, so elements are cast; index 1 is expected to be the Podcasts
        // library in the server's order.
        List<?> libraries = call("GET", "/api/libraries", null, LibrariesResponse.class).libraries;
        Library podcasts = (Library) libraries.get(1);
        assertEquals("Podcasts", podcasts.getName());
        assertEquals("podcast", podcasts.getMediaType());
        assertEquals("/media/podcasts", podcasts.getFolders().get(0).getFullPath());
        // level=0 lists the directories under /media; the last of them is expected to be podcasts.
        List<?> directories = call("GET", "/api/filesystem?path=/media&level=0", null, FileSystemResponse.class).directories;
        assertEquals("podcasts", ((FileSystemDirectory) directories.get(directories.size() - 1)).dirname);

        LibraryItemsResponse items = call("GET", "/api/libraries/lib_pods/items?limit=10&page=0", null, LibraryItemsResponse.class);
        LibraryItem listed = (LibraryItem) items.libraryItems.get(0);
        // The media field decodes to Podcast because the item is listed from the podcast library
        // lib_pods.
        assertTrue(listed.getMedia() instanceof Podcast);

        // expanded=1 asks for the full item, which carries the podcast's episodes and metadata
        // read below.
        LibraryItem item = call("GET", "/api/items/" + listed.getId() + "?expanded=1", null, LibraryItem.class);
        Podcast podcast = (Podcast) item.getMedia();
        assertEquals("Garden Hour", podcast.metadata.title);
        assertEquals(List.of("weekly"), podcast.tags);
        PodcastEpisode first = (PodcastEpisode) podcast.episodes.get(0);
        assertEquals("Seeds", first.getTitle());
        assertEquals(3, podcast.episodes.size());
        assertTrue(call("GET", "/api/tags", null, TagsResponse.class).tags.contains("weekly"));
        // the podcast's feed, as the add-podcast screen reads it
        JsonObject feed = (JsonObject) call("POST", "/api/podcasts/feed", new PodcastFeedRequest(podcast.metadata.feedUrl), JsonObject.class).get("podcast");
        // The feed's episodes are decoded separately from the raw JsonObject with a list
        // serializer, since only the podcast object is taken out of the response.
        Episode fed = (Episode) ((List<?>) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(Episode.Companion.serializer()),
                (JsonElement) feed.get("episodes"))).get(0);
        assertEquals("Seeds", fed.title);
        assertEquals("audio/wav", fed.enclosure.getType());

        // requests: a bookmark and the progress of the first episode, read back from the user
        call("POST", "/api/me/item/" + item.getId() + "/bookmark", new BookmarkRequest(42, "Sowing"), JsonObject.class);
        // A null answer type means only the success status is checked and no body is decoded; of
        // the values sent, only currentTime 3.5 is read back below.
        call("PATCH", "/api/me/progress/" + item.getId() + "/" + first.getId(), new UpdateProgressRequest(3.5, 7.0, 0.5, null), null);
        // A POST with no body sends an empty one (see call); the user returned carries the
        // bookmark and progress just stored.
        JsonObject user = (JsonObject) call("POST", "/api/authorize", null, JsonObject.class).get("user");
        assertTrue(((Permissions) json.decodeFromJsonElement(Permissions.Companion.serializer(), (JsonElement) user.get("permissions"))).accessAllLibraries);
        JsonObject bookmark = (JsonObject) ((List<?>) user.get("bookmarks")).get(0);
        assertEquals("Sowing", ((BookmarkRequest) json.decodeFromJsonElement(BookmarkRequest.Companion.serializer(), bookmark)).title);
        // The first mediaProgress entry is expected to be the one just patched, as no other
        // progress is written in this test.
        MediaProgress progress = (MediaProgress) ((List<?>) json.decodeFromJsonElement(
                BuiltinSerializersKt.ListSerializer(MediaProgress.Companion.serializer()), (JsonElement) user.get("mediaProgress"))).get(0);
        assertEquals(first.getId(), progress.episodeId);
        assertEquals(3.5f, progress.currentTime, 0f);
        assertFalse(progress.isFinished);

        // a listening session of that episode, as the sessions list sends it
        call("POST", "/api/items/" + item.getId() + "/play/" + first.getId(),
                json.parseToJsonElement("{\"deviceInfo\":{\"clientName\":\"Shelf\"},\"mediaPlayer\":\"exo\"}"), JsonObject.class);
        // The sessions list holds raw JsonElements, each decoded with SessionSerializer; for this
        // episode its mediaMetadata comes back as PodcastMetadata.
        List<?> sessions = (List<?>) call("GET", "/api/sessions", null, JsonObject.class).get("sessions");
        MediaRow session = (MediaRow) json.decodeFromJsonElement(SessionSerializer.INSTANCE, (JsonElement) sessions.get(0));
        assertEquals("Garden Hour", ((PodcastMetadata) session.mediaMetadata).title);
        assertEquals("Shelf", session.deviceInfo.clientName);
        assertEquals("root", session.user.getUsername());
    }

    @Test
    public void absentFieldsTakeTheirDefaultsAndDefaultsAreNotSent() {
        // The unknown key "extra" is accepted, so the app's Json ignores unknown keys; every field
        // but libraryItemId takes its default.
        Podcast bare = (Podcast) json.decodeFromString(Podcast.Companion.serializer(), "{\"libraryItemId\":\"li\",\"extra\":1}");
        assertEquals("li", bare.libraryItemId);
        assertNull(bare.coverPath);
        assertTrue(bare.episodes.isEmpty());
        assertEquals("", bare.autoDownloadSchedule);
        // only what differs from the defaults is written
        assertEquals("{\"libraryItemId\":\"li\"}", json.encodeToString(Podcast.Companion.serializer(), bare));
        // Null optional arguments are left out too, so only currentTime 1.0 is written.
        assertEquals("{\"currentTime\":1.0}", json.encodeToString(UpdateProgressRequest.Companion.serializer(),
                new UpdateProgressRequest(1.0, null, null, null)));
    }

    @Test
    public void aRequiredFieldMissingFailsTheDecode() {
        try {
            // time alone, without title, must throw; reaching fail() means the decode accepted it.
            json.decodeFromString(BookmarkRequest.Companion.serializer(), "{\"time\":5}");
            fail();
        } catch (SerializationException expected) {
            // The message names the missing field, so a change that makes title optional or
            // renames it shows up here.
            assertTrue(expected.getMessage().contains("title"));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T call(String method, String path, Object body, Class<T> answer) throws Exception {
        // No body becomes null for GET, which OkHttp requires, and an empty body for other methods
        // such as POST and PATCH, which OkHttp requires to have one; any other object is encoded
        // by the converter found for its runtime class.
        RequestBody sent = body == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0]))
                : retrofit.<Object>requestBodyConverter(body.getClass(), NONE, NONE).convert(body);
        Request.Builder request = new Request.Builder().url(server.url() + path).method(method, sent);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            assertTrue(path + " " + response.code(), response.isSuccessful());
            if (answer == null) {
                return null;
            }
            // The response converter is looked up by the answer class and decodes with the app's
            // Json; a JsonObject answer gives the raw tree used for the separate decodes above.
            return retrofit.<T>responseBodyConverter(answer, NONE).convert(response.body());
        }
    }
}
