/*
 * Keeps a library item's podcast episodes in the PodcastEpisodeEntity table and turns rows back
 * into PodcastEpisode values. episodesQuery builds a query that is bound to the item id and
 * listens on that table, and episodesFor runs it once. replaceEpisodes deletes the item's rows,
 * inserts one row per episode and then notifies the table's listeners, so live queries built by
 * episodesQuery reload. toEpisode maps a row back and decodes the audio track JSON that
 * replaceEpisodes stored.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

// The podcast episodes kept locally, one PodcastEpisodeEntity row each, by library item.
class EpisodeStore(@JvmField val queries: LocalDataDao, private val json: Json) {
    /**
     * Runs episodesQuery once for a snapshot; the cast is needed because the query is typed Any
     * while the EntityConverter builds its rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun episodesFor(itemId: String): List<PodcastEpisodeEntity> = episodesQuery(itemId).executeAsList() as List<PodcastEpisodeEntity>

    // The item's episode rows as a query whose listeners hear of the table's changes.
    fun episodesQuery(itemId: String): TableQuery<Any> =
        object : TableQuery<Any>(
            queries, "PodcastEpisodeEntity", "SELECT * FROM PodcastEpisodeEntity WHERE libraryItemId = ?", itemId,
            EntityConverter(5),
        ) {}

    // The item's rows become exactly the given episodes; callers run it inside a transaction.
    fun replaceEpisodes(itemId: String, episodes: List<*>) {
        // Deleting first drops the rows of episodes that are no longer in the list; an empty list
        // leaves the item with no rows.
        queries.deleteEpisodesByItemId(itemId)
        for (episode in episodes) {
            // Every element must be a PodcastEpisode; any other element throws ClassCastException
            // after the earlier rows were written.
            val e = episode as PodcastEpisode
            // The statement has 15 placeholders, bound by zero-based index 0 to 14 in the column
            // order of the statement.
            queries.driver.execute(
                null,
                "INSERT OR REPLACE INTO PodcastEpisodeEntity(id, libraryItemId, episodeIndex, season, episode, episodeType, title, subtitle, description, pubDate, audioFile, audioTrack, publishedAt, addedAt, updatedAt)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                15,
            ) {
                bindString(0, e.id)
                bindString(1, itemId)
                bindLong(2, e.index?.toLong())
                bindString(3, e.season)
                bindString(4, e.episode)
                bindString(5, e.episodeType)
                bindString(6, e.title)
                bindString(7, e.subtitle)
                bindString(8, e.description)
                bindString(9, e.pubDate)
                // The episode model carries no audio file of its own.
                bindString(10, "")
                // The audio track is stored as JSON text; a null track is written as the JSON
                // literal null, which toEpisode decodes back to null.
                bindString(11, json.encodeToString(JsonObject.serializer().nullable, e.audioTrack))
                bindLong(12, e.publishedAt)
                bindLong(13, e.addedAt)
                bindLong(14, e.updatedAt)
            }
        }
        // One notification after the loop, so listeners reload once per replace rather than once
        // per row.
        queries.notifyQueries(0) { emit -> emit("PodcastEpisodeEntity") }
    }

    /**
     * episodeIndex is read back with toInt, undoing the widening of the Int index to Long in
     * replaceEpisodes.
     */
    fun toEpisode(record: PodcastEpisodeEntity): PodcastEpisode =
        PodcastEpisode(
            id = record.id,
            libraryItemId = record.libraryItemId,
            index = record.episodeIndex?.toInt(),
            season = record.season,
            episode = record.episode,
            episodeType = record.episodeType,
            title = record.title,
            subtitle = record.subtitle,
            description = record.description,
            pubDate = record.pubDate,
            publishedAt = record.publishedAt,
            audioTrack = json.decodeFromString(JsonObject.serializer().nullable, record.audioTrack),
            addedAt = record.addedAt,
            updatedAt = record.updatedAt,
        )
}
