package dev.halim.shelfdroid

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MediaServer
import unnamed.AppComponent
import unnamed.RssFeed
import unnamed.RssFeedOptions
import unnamed.ServerApi
import unnamed.getItem

/** An item's RSS feed opened and closed through LibraryRepository as AppComponent builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ItemRssFeedTest {
    @Test
    fun aFeedOpensForTheServersAddressIsKeptOnTheLocalItemAndCloses() = runBlocking {
        val server = MediaServer.start(0)
        try {
            val component = signedInComponent(server)
            val api = component.serverApi.get() as ServerApi
            val repository = component.libraryRepository()
            val json = component.jsonCodec.get() as kotlinx.serialization.json.Json
            fun localFeed() = repository.findItemEntity("li_b1")?.rssFeed?.let { json.decodeFromString(RssFeed.serializer(), it) }

            val feed = repository.openRssFeed("li_b1", RssFeedOptions("quiet-light", "Mara", "mara@example.org", false)).getOrThrow()
            assertEquals(server.url().trimEnd('/') + "/feed/quiet-light", feed.feedUrl)
            assertEquals("Mara", feed.meta?.get("ownerName")?.toString()?.trim('"'))
            // the server holds the feed for the item, and the refetched item keeps it in its local row
            assertEquals(feed.id, api.getItem("li_b1").getOrThrow().rssFeed?.id)
            assertEquals(feed.id, localFeed()?.id)
            // a second feed for the same item is refused
            assertTrue(repository.openRssFeed("li_b1", RssFeedOptions("other", null, null, true)).isFailure)

            assertTrue(repository.fetchRssFeed("li_b1", feed.id).isSuccess)
            assertNull(api.getItem("li_b1").getOrThrow().rssFeed)
            assertNull(localFeed())
        } finally {
            server.stop()
        }
    }
}
