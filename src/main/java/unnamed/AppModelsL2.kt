package unnamed

// A row of UserEntity, the cached users of the server; JSON columns stay text.
data class UserRow(
    val id: String,
    val username: String,
    val email: String?,
    val type: String,
    val isActive: Boolean,
    val lastSeen: Long?,
    val latestSession: String?,
    val permissions: String?,
    val librariesAccessible: String?,
    val itemTagsAccessible: String?,
)

// The device a playback session was made on, as stored with the session (JSON).
@kotlinx.serialization.Serializable
data class DeviceDetails(val id: String = "", val sdkVersion: Int = 0, val clientName: String = "")

// A bookmark as the player lists it: its time in seconds, its title and the time as text.
data class BookmarkItem(val time: Long, val title: String, val timeText: String)
