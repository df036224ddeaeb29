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
