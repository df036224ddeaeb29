package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

// An item of a library as the server sends it; media is a BookMedia or a PodcastMedia.
@Serializable
data class LibraryItem(
    val id: String,
    val libraryId: String = "",
    val mediaType: String = "",
    @Serializable(with = LibraryItemMediaSerializer::class) val media: Any,
    val addedAt: Long = 0,
    val updatedAt: Long = 0,
    val rssFeed: RssFeed? = null,
)

// Podcast media carries an episode list; book media does not.
object LibraryItemMediaSerializer : JsonContentPolymorphicSerializer<Any>(Any::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Any> =
        if ("episodes" in element.jsonObject) Podcast.Companion.serializer() as DeserializationStrategy<Any> else BookMedia.serializer()
}

