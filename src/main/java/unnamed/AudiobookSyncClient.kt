/*
 * Reads and writes the app's server and settings state through the client's preferences store. The
 * fields expose flows over client.preferencesData(), told apart by their class and a byte tag. The
 * settings updates first read the current SettingsBody from pageFlow, build a changed copy, and
 * pass it to updateNotif. updateNotif serializes the copy to JSON and submits it through
 * client.edit. If pageFlow holds nothing, those updates are dropped without error. The device ID
 * is created on first request and persisted, and the server URL is stored both as a preference and
 * in the shared companion baseUrl.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import android.util.Base64
import java.nio.ByteBuffer
import java.util.UUID

class AudiobookSyncClient(override val client: HttpClient) : SettingsSource {
    /**
     * Stored server URL, with a blank default, wrapped in FlowTransform; setServerUrl writes this
     * key.
     */
    val serverUrl = FlowTransform(PrefEntry(client.preferencesData(), PrefKeys.SERVER_URL, "", 12.toByte()), 16.toByte())

    val pingFlow = PrefEntry(client.preferencesData(), PrefKeys.PING, true, 12.toByte())

    val notifyFlow = PrefEntry(client.preferencesData(), PrefKeys.NOTIFY, false, 12.toByte())

    /**
     * The settings updates below read pageFlow to get the current SettingsBody before writing.
     */
    val loginFlow = StoredObjectFlow(client.preferencesData(), this, 0.toByte())
    val bookFlow = StoredSettingFlow(client.preferencesData(), 2.toByte())
    val chapterFlow = DerivedSettingFlow(client.preferencesData(), this, 1.toByte())
    val pageFlow = StoredObjectFlow(client.preferencesData(), this, 1.toByte())
    val progressFlow = DerivedSettingFlow(client.preferencesData(), this, 2.toByte())
    val errorFlow = StoredObjectFlow(client.preferencesData(), this, 2.toByte())
    val syncFlow = DerivedSettingFlow(client.preferencesData(), this, 3.toByte())
    val statusFlow = StoredObjectFlow(client.preferencesData(), this, 3.toByte())
    val fileFlow = DerivedSettingFlow(client.preferencesData(), this, 0.toByte())
    val configFlow = StoredSettingFlow(client.preferencesData(), 0.toByte())
    val listFlow = StoredEntryFlow(client.preferencesData(), 1.toByte())
    val extraFlow = StoredSettingFlow(client.preferencesData(), 1.toByte())
    val optionFlow = PrefEntry(client.preferencesData(), PrefKeys.OPTION, OptionValue.DEFAULT, 12.toByte())

    suspend fun getOrCreateDeviceId(): String {
        // While the entry still holds its default, no ID has been stored, so one is generated and
        // saved; later calls return the stored one.
        val existingId = FlowReads.awaitFirst(PrefEntry(client.preferencesData(), PrefKeys.DEVICE_ID, "", 12.toByte())) as String
        if (existingId.isEmpty()) {
            // URL-safe Base64 of the 16 bytes of a random UUID, without padding or line breaks
            val uuid = UUID.randomUUID()
            // Two longs fill the 16 bytes in big-endian order (the ByteBuffer default); 128 bits
            // encode to 22 characters once padding is dropped.
            val buffer = ByteBuffer.wrap(ByteArray(16))
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            val newId = Base64.encodeToString(buffer.array(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // Persisted before returning so the next call finds it instead of generating another.
            PreferenceWriter.put(client, PrefKeys.DEVICE_ID, newId)
            return newId
        }
        return existingId
    }

    suspend fun signUp(n: SignUpRequest) {
        // awaitFirst suspends until loginFlow emits; the copy is serialized and submitted together
        // with the request in a single RequestBody.
        val currentStat = CredentialsBody.copyOf(FlowReads.awaitFirst(loginFlow) as CredentialsBody, "", "", 255)
        val finalStat = JsonCodec.encode(CredentialsBody.serializer(), currentStat)
        client.edit(RequestBody(finalStat, n, null, 1.toByte()))
    }


    suspend fun setServerUrl(s: String) {
        val parsed = ProtocolMessage.parseUrl(s)
        val url = if (parsed != null) parsed.url else s.trim().toString()
        PreferenceWriter.put(client, PrefKeys.SERVER_URL, url)
        // Companion field, so the new URL is seen by every instance in the process.
        baseUrl = url
    }


    suspend fun updateBookmark(bookmarkData: BookmarkData) {
        // If pageFlow has no value, the bookmark is not written.
        val current = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val b = current?.withBookmark(bookmarkData)
        if (b != null) {
            this.updateNotif(b)
        }
    }

    /**
     * Write path shared by every settings overload here: JSON-encode the whole SettingsBody and
     * submit it as a SimpleRequestBody tagged 2.
     */
    suspend fun updateNotif(b: SettingsBody) {
        val json = JsonCodec.encode(SettingsBody.serializer(), b)
        val rb = SimpleRequestBody(json, null, 2.toByte())
        client.edit(rb)
    }

    suspend fun updateProgress(progressData: ProgressData) {
        val current = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val b = if (current != null) SettingsBody.copyOf(current, false, progressData, null, null, null, null, 61) else null
        if (b != null) {
            this.updateNotif(b)
        }
    }


    suspend fun setSyncEnabled(enabled: Boolean) {
        val current = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val b = if (current != null) SettingsBody.copyOf(current, enabled, null, null, null, null, null, 62) else null
        if (b != null) {
            updateNotif(b)
        }
    }

    suspend fun savePref(type: Preferences.Key<*>, value: String) {
        // The value is written as given under the caller's key, with no JSON encoding.
        val rb = RequestBody(value, type, null, 2.toByte())
        client.edit(rb)
    }


    /**
     * The overload is chosen by parameter type: NotifyData is merged into the current settings and
     * then sent through the SettingsBody overload.
     */
    suspend fun updateNotif(notif: NotifyData) {
        val current = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val updatedNotif = current?.withNotifications(notif)
        if (updatedNotif != null) {
            updateNotif(updatedNotif)
        }
    }


    suspend fun updateSettings(settings: SettingsData) {
        val notif = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val finalSetting = if (notif != null) SettingsBody.copyOf(notif, false, null, null, null, null, settings, 31) else null
        if (finalSetting != null) {
            updateNotif(finalSetting)
        }
    }


    suspend fun sendSettings(data: SettingsUpdate) {
        // Does not read pageFlow, so it is sent even when no settings are stored.
        val s = JsonCodec.encode(SettingsUpdate.serializer(), data)
        val rb = SimpleRequestBody(s, null, 7.toByte())
        client.edit(rb)
    }


    suspend fun updateStatus(settings: SettingsData) {
        val notif = FlowReads.awaitFirstOrNull(pageFlow) as SettingsBody?
        val finalData = if (notif != null) SettingsBody.copyOf(notif, false, null, null, null, settings, null, 47) else null
        if (finalData != null) {
            updateNotif(finalData)
        }
    }


    suspend fun signIn(id: String, name: String) {
        // Unlike the settings updates, this uses awaitFirst and suspends until credentials exist.
        val stat = FlowReads.awaitFirst(loginFlow) as CredentialsBody
        val currentStat = CredentialsBody.copyOf(stat, id, name, 255)
        val finalStat = JsonCodec.encode(CredentialsBody.serializer(), currentStat)
        client.edit(SimpleRequestBody(finalStat, null, 8.toByte()))
    }


    companion object {
        /**
         * Holds the placeholder URL until setServerUrl replaces it.
         */
        @JvmField
        var baseUrl = "https://library.example/"
    }
}
