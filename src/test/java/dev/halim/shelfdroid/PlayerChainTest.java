package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.MediaServer;
import unnamed.AppScope;
import unnamed.CacheStore;
import unnamed.ChapterItem;
import unnamed.ChapterPosition;
import unnamed.PlayerChapter;
import unnamed.ClipRange;
import unnamed.ControlStateSink;
import unnamed.CountdownTimer;
import unnamed.CoverLoader;
import unnamed.LazyRef;
import unnamed.LocalMode;
import unnamed.MediaSourceStore;
import unnamed.PlaybackController;
import unnamed.PlayerHolder;
import unnamed.PlayerState;
import unnamed.PlayerStateHolder;
import unnamed.PlayerUiState;
import unnamed.ScaledPosition;
import unnamed.TimeProgress;
import unnamed.TimeRange;
import unnamed.TimeSpan;

// The app's player code (PlaybackController) on a real media3 ExoPlayer, fed with a book from the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class PlayerChainTest {
    private MediaServer server;
    private ExoPlayer player;
    private CountdownTimer countdown;
    private PlayerHolder holder;

    @Before
    public void start() throws IOException {
        server = MediaServer.start(0);
        player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
    }

    @After
    public void stop() {
        player.release();
        server.stop();
    }

    @Test
    public void playsTheChaptersOfABookRangeOnTheRealPlayer() throws IOException {
        // li_b2: one 12 s track, chapters 0-4, 4-8 and 8-12 s; the range 5-12 s keeps chapters 1 and 2.
        PlaybackController controller = controller(book("li_b2"), new ClipRange(5.0, 12.0), 2.7, 1.5f, 0L);
        PlayerStateHolder states = (PlayerStateHolder) holder.stateHolder;
        states.update((PlayerUiState) controller.stateFlow.getValue(), "Salt and Signal");
        // the downloaded copies play: the state's status is LocalMode
        PlayerState s = (PlayerState) states.state.getValue();
        states.state.setValue(new PlayerState(LocalMode.INSTANCE, s.title, s.author, s.itemId, s.start, s.duration, s.isMedia));
        controller.update();

        assertEquals(2, player.getMediaItemCount());
        MediaItem first = player.getMediaItemAt(0);
        assertEquals("li_b2|1", player.getCurrentMediaItem().mediaId);
        assertEquals("li_b2|2", player.getMediaItemAt(1).mediaId);
        // the range starts 1 s into chapter 1; the last item ends at the range's end, 4 s into chapter 2
        assertEquals(1000L, first.clippingConfiguration.startPositionMs);
        assertEquals(4000L, player.getMediaItemAt(1).clippingConfiguration.endPositionMs);
        assertEquals("Salt and Signal", String.valueOf(first.mediaMetadata.title));
        assertTrue(first.localConfiguration.uri.toString().contains("token="));
        // whole seconds of the position, and the state's speed
        assertEquals(2000L, player.getCurrentPosition());
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        assertTrue(player.getPlayWhenReady());

        // the real player loads the WAV track from the server: item 0 is the track from 1 s on (paused, as
        // Robolectric has no audio output to play into)
        player.pause();
        long deadline = System.currentTimeMillis() + 20000;
        while (player.getPlaybackState() != Player.STATE_READY && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(String.valueOf(player.getPlayerError()), Player.STATE_READY, player.getPlaybackState());
        assertEquals(11000L, player.getDuration(), 50L);
        assertNull(player.getPlayerError());

        // the controller's position feed reports the player's position against the 7 s range
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TimeProgress progress = ((PlayerUiState) controller.stateFlow.getValue()).progress;
        assertEquals(player.getCurrentPosition() / 1000L, progress.position, 1L);
        assertTrue(progress.position >= 2L);
        assertEquals(7L, progress.duration);
        assertEquals(progress.position / 7f, progress.fraction, 0.001f);
    }

    @Test
    public void onlineASingleStreamIsPlayedAndTheSleepTimerFollowsTheState() throws IOException {
        List<ChapterItem> chapters = book("li_b1");
        // the holder's first state is not local play and is a book (isMedia): with several chapters, one
        // unclipped item of the whole book
        PlaybackController controller = controller(chapters, new ClipRange(0.0, 15.0), 12.7, 1.0f, 1_800_000L);
        controller.applyMediaItems();
        assertEquals(1, player.getMediaItemCount());
        assertEquals("li_b1", player.getCurrentMediaItem().mediaId);
        assertEquals(MediaItem.ClippingConfiguration.UNSET, player.getCurrentMediaItem().clippingConfiguration);
        assertEquals(12000L, player.getCurrentPosition());
        // a positive timer in the state arms the countdown with it; none clears it
        assertEquals(new TimeSpan(1_800_000L), ((MutableStateFlow) countdown.lookup).getValue());
        assertEquals(1_800_000L, ((PlayerUiState) controller.stateFlow.getValue()).playback.timerDuration);
        controller.resetPosition();
        assertEquals(new TimeSpan(0L), ((MutableStateFlow) countdown.lookup).getValue());

        // a single chapter while streaming is clipped to the range, in ms of the book
        PlaybackController one = controller(chapters.subList(0, 1), new ClipRange(2.0, 5.0), 0.0, 1.0f, 0L);
        one.applyMediaItems();
        assertEquals(2000L, player.getCurrentMediaItem().clippingConfiguration.startPositionMs);
        assertEquals(5000L, player.getCurrentMediaItem().clippingConfiguration.endPositionMs);
    }

    // The chapters of a book as the play session gives them, each with the url of the track it starts in.
    private List<ChapterItem> book(String itemId) throws IOException {
        JsonObject login = post("/login", "{\"username\":\"root\",\"password\":\"rootpass\"}", null);
        String token = login.getAsJsonObject("user").get("accessToken").getAsString();
        JsonObject session = post("/api/items/" + itemId + "/play", "{\"mediaPlayer\":\"test\"}", token);
        JsonArray tracks = session.getAsJsonArray("audioTracks");
        List<ChapterItem> chapters = new ArrayList<>();
        for (JsonElement e : session.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject();
            double start = c.get("start").getAsDouble();
            String url = null;
            for (JsonElement t : tracks) {
                if (t.getAsJsonObject().get("startOffset").getAsDouble() <= start) {
                    url = server.url() + t.getAsJsonObject().get("contentUrl").getAsString() + "?token=" + token;
                }
            }
            chapters.add(new ChapterItem(c.get("id").getAsInt(), start, c.get("end").getAsDouble() - start, url));
        }
        return chapters;
    }

    private PlaybackController controller(List<ChapterItem> chapters, ClipRange range, double position, float speed,
            long timer) {
        holder = new PlayerHolder();
        holder.playerLazy = LazyRef.of(() -> player);
        holder.stateHolder = new PlayerStateHolder();
        countdown = new CountdownTimer(holder, CoroutineScopeKt.MainScope(),
                StateFlowKt.MutableStateFlow(new TimeSpan(0L)));
        CacheStore tracker = new CacheStore(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), holder,
                new CacheStore.Settings(FlowKt.flowOf(false)));
        // as SwitchingProvider2 id 8 builds it, the player's state holder telling local play and books apart
        PlaybackController controller = new PlaybackController(LazyRef.of(() -> null), holder, new ControlStateSink(),
                null, new MediaSourceStore(holder), new CoverLoader(null, null), countdown,
                tracker, (PlayerStateHolder) holder.stateHolder, new AppScope(FlowKt.emptyFlow(), FlowKt.emptyFlow()));
        String url = chapters.get(0).url;
        // the chapters' items as the state's track items, the first one current; the range as the current chapter
        controller.stateFlow.setValue(new PlayerUiState(null, null, null, chapters.get(0).url == null ? null : itemOf(url), null,
                "Mara Voss", "Salt and Signal", server.url() + "/cover.png", position, chapters, chapters.get(0), List.of(),
                new PlayerChapter(0, range.start, range.end, "", "", "", ChapterPosition.First), null,
                new ScaledPosition(speed, timer), List.of(), null, null, 0, null));
        return controller;
    }

    private static String itemOf(String url) {
        return url.replaceAll(".*/api/items/([^/]+)/.*", "$1");
    }

    private JsonObject post(String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
