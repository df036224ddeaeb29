package unnamed

import kotlinx.serialization.KSerializer

// The names that the episode match (EpisodeMatchCall) reads.

// The feed episode's serializer, as a search hit's episode is read.
@Suppress("UNCHECKED_CAST")
object FeedEpisodeKSerializer : KSerializer<Episode> by (FeedEpisodeSerializer.INSTANCE as KSerializer<Episode>)

object ListHelpers {
    // The element at the position, or null when there is none.
    @JvmStatic
    fun itemAt(position: Int, list: List<*>): Any? = list.getOrNull(position)

    // Tags as the server takes them: no blank one, each once.
    @JvmStatic
    fun normalizeTags(tags: List<String>): List<String> = tags.filter { it.isNotBlank() }.distinct()

    @JvmStatic
    fun firstOf(list: List<*>): Any? = list.first()
}

object Transforms {
    // Whether an episode update changes nothing.
    @JvmStatic
    fun isEmptyUpdate(update: UpdateEpisodeRequest?): Boolean = update == null || update == UpdateEpisodeRequest()
}

object EpisodeMapping {
    // The editable details of the server's episode.
    @JvmStatic
    fun toDetails(episode: PodcastEpisode): EpisodeDetails = EpisodeDetails(episode.season, episode.episode, episode.episodeType,
        episode.publishedAt, episode.title, episode.subtitle, episode.description, null)
}

// The local tables' item cache: an item written back as the server returned it.
class LibraryItemCache(@JvmField val library: LibraryRepository) {
    fun put(item: LibraryItem) = library.saveItem(item, item.libraryId)
}
