package unnamed

// Parts of a listed listening session (MediaItem).

data class TitleInfo(val title: String, val subtitle: String, val authors: String, val cover: String)

data class TimingInfo(
    val listened: String,
    val currentTime: Double,
    val startedAt: String,
    val updatedAt: String,
    val startTime: String,
    val currentTimeText: String,
    val range: String,
)

data class ExternalRef(val id: String?, val name: String?)

// The device a session played on: client, OS or browser, model (when known) and address.
data class TrackInfo(val client: String, val platform: String, val model: String? = null, val address: String?)

// The player and the play method's label.
data class DisplayInfo(val player: String?, val playMethod: String)
