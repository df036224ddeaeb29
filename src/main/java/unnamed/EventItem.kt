package unnamed

// A row of an event list: a server event (EventMatch), a break (EventBreak), or a notification event of the settings screen.
interface EventItem {
    companion object {
        operator fun invoke(
            label: String? = null,
            emoji: String? = null,
            description: String? = null,
            rateLimit: Any? = null,
            lastNotified: Any? = null,
            title: String = "",
            body: String = "",
        ): EventItem = NotificationEventItem(label, emoji, description, rateLimit, lastNotified, title, body)
    }
}

// A notification event: label, emoji, description and its throttling, and the default title and body of its
// notifications (a new rule's form starts from them: RealTimersPool).
data class NotificationEventItem(
    @JvmField val label: String?,
    @JvmField val emoji: String?,
    @JvmField val description: String?,
    @JvmField val rateLimit: Any?,
    @JvmField val lastNotified: Any?,
    @JvmField val defaultTitle: String = "",
    @JvmField val defaultBody: String = "",
) : RealTimersPool(label.orEmpty(), defaultTitle, defaultBody), EventItem
