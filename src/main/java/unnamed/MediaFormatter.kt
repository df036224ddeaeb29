package unnamed

// The formatter the mappers and the Hilt graph name MediaFormatter is ItemApiClient; its companion's formatters as members.
typealias MediaFormatter = ItemApiClient

fun ItemApiClient.formatDateTime(ms: Long, includeTime: Boolean): String = ItemApiClient.formatDateTime(ms, includeTime)

fun ItemApiClient.formatValue(seconds: Double): String = ItemApiClient.formatValue(this, seconds)

fun ItemApiClient.formatTimeRange(startMs: Long, endMs: Long): String = ItemApiClient.formatTimeRange(this, startMs, endMs)

fun ItemApiClient.coverUrl(itemId: String, updatedAt: Long?): String = ItemApiClient.coverUrl(itemId, updatedAt)

// The signed-in access token from the settings store.
suspend fun AudiobookSyncClient.authToken(): String = StoredSession.token(this)

// A server address as a SiteUrl, or null when it is not an http(s) URL.
fun String.toUri(): SiteUrl? = UrlParser.parse(this)

object ServerUrl {
    @JvmField
    val DEFAULT: SiteUrl = SiteUrl.HOME_URL
}
