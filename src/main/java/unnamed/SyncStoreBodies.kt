package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.Serializable

// The signed-in user's id and name as AudiobookSyncClient stores them.
@Serializable
data class CredentialsBody(val id: String = "", val name: String = "") {
    companion object {
        // Sets id and name; mask marks the other fields kept from body (all of them, 255, at every call).
        fun copyOf(body: CredentialsBody, id: String, name: String, mask: Int): CredentialsBody = body.copy(id = id, name = name)
    }
}

@Serializable
data class ProgressData(val libraryItemId: String = "", val episodeId: String? = null, val currentTime: Double = 0.0)

@Serializable
data class BookmarkData(val libraryItemId: String = "", val time: Double = 0.0, val title: String = "")

@Serializable
data class NotifyData(val enabled: Boolean = true)

@Serializable
data class SettingsData(val values: Map<String, String> = emptyMap())

@Serializable
data class SettingsUpdate(val values: Map<String, String> = emptyMap())

// The settings object kept under SyncKeys.SETTINGS; copyOf's mask bit i keeps field i of body.
@Serializable
data class SettingsBody(
    val syncEnabled: Boolean = false,
    val progress: ProgressData? = null,
    val bookmark: BookmarkData? = null,
    val notifications: NotifyData? = null,
    val status: SettingsData? = null,
    val settings: SettingsData? = null,
) {
    fun withBookmark(bookmark: BookmarkData): SettingsBody = copy(bookmark = bookmark)

    fun withNotifications(notifications: NotifyData): SettingsBody = copy(notifications = notifications)

    companion object {
        fun copyOf(body: SettingsBody, syncEnabled: Boolean, progress: ProgressData?, bookmark: BookmarkData?, notifications: NotifyData?,
                   status: SettingsData?, settings: SettingsData?, mask: Int) = SettingsBody(
            if (mask and 1 != 0) body.syncEnabled else syncEnabled,
            if (mask and 2 != 0) body.progress else progress,
            if (mask and 4 != 0) body.bookmark else bookmark,
            if (mask and 8 != 0) body.notifications else notifications,
            if (mask and 16 != 0) body.status else status,
            if (mask and 32 != 0) body.settings else settings,
        )
    }
}

// A store edit: kind 1 the credentials JSON (value) and the sign-up request (extra); kind 2 value under the key extra.
class RequestBody(@JvmField val value: String, @JvmField val extra: Any?, @JvmField val completion: Any?, @JvmField val kind: Byte) :
    suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(prefs: MutablePreferences) {
        if (kind.toInt() == 1) {
            prefs[SyncKeys.CREDENTIALS] = value
            prefs[SyncKeys.SIGN_UP] = JsonCodec.encode(SignUpRequest.serializer(), extra as SignUpRequest)
        } else {
            prefs[extra as Preferences.Key<String>] = value
        }
    }
}

// A store edit that puts one settings object's JSON: kind 2 the settings body, 7 a settings update, 8 the credentials.
class SimpleRequestBody(@JvmField val json: String, @JvmField val completion: Any?, @JvmField val kind: Byte) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SyncKeys.of(if (kind.toInt() == 8) 0 else if (kind.toInt() == 2) 1 else 2)] = json
    }
}

// Server-address parsing as the settings use it.
object ProtocolMessage {
    fun parseUrl(text: String): SiteUrl? = UrlParser.parse(text)
}
