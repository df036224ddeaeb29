package unnamed

import kotlinx.serialization.Serializable

// The media metadata of a session that names no feed: the item's title, author and description.
@Serializable
data class JsonPayload(val title: String? = null, val author: String? = null, val description: String? = null) : AudioTag {
    override val authors: List<String> get() = listOfNotNull(author)
}

// The user of a listening session.
@Serializable
data class ExternalId(val id: String = "", val username: String = "") {
    val name: String get() = username
}

// ExternalId's serializer under the name the tree gives it.
object ExternalIdSerializer : kotlinx.serialization.KSerializer<ExternalId> by ExternalId.serializer()

// The audio file of a feed episode: its url, mime type and length in bytes as text.
@Serializable
data class Enclosure(val url: String = "", val type: String? = null, val length: String? = null)
