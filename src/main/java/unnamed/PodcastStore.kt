package unnamed

import kotlinx.serialization.json.Json

// The podcast media of library items, kept as JSON in PodcastEntity rows (episodes in PodcastEpisodeEntity).
class PodcastStore(override val queries: LocalDataDao, override val json: Json) : Store {
    // Only the podcast's row; its episodes stay.
    override fun deletePodcast(itemId: String) {
        queries.driver.execute(DELETE_PODCAST.hashCode(), DELETE_PODCAST, 1) {
            bindString(0, itemId)
        }
        queries.notifyQueries(DELETE_PODCAST.hashCode()) { emit -> emit("PodcastEntity") }
    }

    // Everything this store keeps of the item: its podcast row and its episodes.
    override fun clearItem(itemId: String) {
        queries.transaction {
            deletePodcast(itemId)
            queries.deleteEpisodesByItemId(itemId)
        }
    }

    private companion object {
        const val DELETE_PODCAST = "DELETE FROM PodcastEntity WHERE libraryItemId = ?"
    }
}
