package unnamed

// A notification event of the settings screen: label, emoji, description and its throttling.
open class EventItem(
    val label: String? = null,
    val emoji: String? = null,
    val description: String? = null,
    val rateLimit: Any? = null,
    val lastNotified: Any? = null,
)
