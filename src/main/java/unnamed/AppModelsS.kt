package unnamed

import kotlinx.serialization.Serializable

// A library of GET /api/libraries: its folders, order, icon and media type ("book" or "podcast").
@Serializable
data class Library(
    val id: String = "",
    val name: String = "",
    val folders: List<FolderEntry> = emptyList(),
    val displayOrder: Int = 0,
    val icon: String = "audiobookshelf",
    val mediaType: String = "book",
    val provider: String? = null,
)
