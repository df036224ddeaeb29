/*
 * Opens two RSS feeds on the test server through the signed-in ServerApi, then has
 * LibraryFeedRepository fetch them and checks the list it builds. The order of the two openFeed
 * calls matters: the garden feed is opened last and is expected first. The server and scope come
 * from the superclass, and NetworkChainTest.SignedIn supplies the settings and API built on them.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AudiobookSyncClient;
import unnamed.FeedChapter;
import unnamed.FeedMetadata;
import unnamed.FeedsUiState;
import unnamed.IdleState;
import unnamed.ItemApiClient;
import unnamed.LibraryFeedRepository;
import unnamed.LibraryListItem;
import unnamed.OpenFeedRequest;
import unnamed.ServerApi;

/** The RSS feeds screen's list: LibraryFeedRepository (built as SwitchingProvider case 1 builds its repository: the ServerApi and the formatter) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RssFeedsAdminTest extends StandInServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheServerOpenFeedsNewestFirstWithCoverAndEpisodes() throws Exception {
        NetworkChainTest.SignedIn signedIn = NetworkChainTest.SignedIn.at(server, scope);
        AudiobookSyncClient settings = signedIn.settings();
        ServerApi api = signedIn.api();
        // ApiCall.value runs the suspending openFeed with a continuation and returns its result;
        // the slug given here ends up in the feed URL, as the garden check below shows.
        ApiCall.value(c -> api.openFeed("li_b1", new OpenFeedRequest(server.url(), "lighthouse", new FeedMetadata(null, null, true)), (Continuation) c));
        // The short pause keeps the two feeds' creation times apart, so their newest-first order
        // is fixed.
        Thread.sleep(5);
        ApiCall.value(c -> api.openFeed("li_p1", new OpenFeedRequest(server.url(), "garden", new FeedMetadata(null, null, true)), (Continuation) c));

        LibraryFeedRepository repository = new LibraryFeedRepository(api, new ItemApiClient(settings, RuntimeEnvironment.getApplication()));
        // runBlocking drives the suspending fetchLibrary to completion on the test thread; the raw
        // Continuation cast bridges Kotlin's suspend signature from Java.
        FeedsUiState state = (FeedsUiState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.fetchLibrary((Continuation) c));
        assertSame(IdleState.INSTANCE, state.getState());
        List<LibraryListItem> feeds = state.getItems();
        assertEquals(List.of("Garden Hour", "The Quiet Lighthouse"), feeds.stream().map(LibraryListItem::getTitle).toList());
        LibraryListItem garden = feeds.get(0);
        assertEquals(server.url() + "/feed/garden", garden.getUrl());
        assertEquals(server.url() + "/feed/garden/cover", garden.getCoverUrl());
        // the podcast's downloaded episodes, last first, with their publication dates as the server gives them
        assertEquals(3, garden.getChapterCount());
        // Expected as Water, Soil, Seeds: the reverse of the order in which the server lists the
        // podcast's episodes, where Seeds comes first.
        assertEquals(List.of("Water", "Soil", "Seeds"), garden.getChapters().stream().map(FeedChapter::getTitle).toList());
        assertEquals("Mon, 20 Jan 2025 08:00:00 GMT", garden.getChapters().get(0).getDate());
    }
}
