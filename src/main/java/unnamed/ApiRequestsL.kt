package unnamed

import kotlinx.serialization.Serializable

// Request bodies of ServerApi and the small models that go with them.

@Serializable
data class LoginRequest(val username: String, val password: String)

@Serializable
data class CustomMetadataProviderRequest(val name: String, val url: String, val authHeaderValue: String? = null)

@Serializable
data class FeedMetadata(val ownerName: String? = null, val ownerEmail: String? = null, val preventIndexing: Boolean = true)

@Serializable
data class OpenFeedRequest(val serverAddress: String, val slug: String, val metadataDetails: FeedMetadata)

data class RssFeedOptions(val slug: String, val ownerName: String?, val ownerEmail: String?, val preventIndexing: Boolean)

@Serializable
data class NotificationRequest(
    val id: String?,
    val libraryId: String?,
    val eventName: String,
    val urls: List<String>,
    val titleTemplate: String,
    val bodyTemplate: String,
    val enabled: Boolean,
    val type: String?,
)

// The server settings that come with sign-in: the backup schedule, the server's version and log level.
@Serializable
data class CronSpec(
    @kotlinx.serialization.SerialName("backupSchedule") val cronExpression: String = "",
    val backupsToKeep: Int = 2,
    val maxBackupSize: Int = 1,
    val serverVersion: String? = null,
    val logLevel: Int = 2,
)

// A user's listening time in seconds: in all, today, by date and by weekday.
@Serializable
data class ListeningStatsResponse(
    @kotlinx.serialization.SerialName("totalTime") val total: Double = 0.0,
    val today: Double = 0.0,
    @kotlinx.serialization.SerialName("days") val byDay: Map<String, Double> = emptyMap(),
    @kotlinx.serialization.SerialName("dayOfWeek") val byWeekday: Map<String, Double> = emptyMap(),
)

data class ListeningStats(val userId: String, val totalTime: Long, val today: Long, val days: Map<String, Int>, val dayOfWeek: Map<String, Int>)
