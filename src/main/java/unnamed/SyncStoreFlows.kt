package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// The keys under which AudiobookSyncClient keeps its settings objects, as JSON text.
object SyncKeys {
    val CREDENTIALS = stringPreferencesKey("credentials")
    val SETTINGS = stringPreferencesKey("settings")
    val SETTINGS_UPDATE = stringPreferencesKey("settings_update")
    val SIGN_UP = stringPreferencesKey("sign_up")

    fun of(kind: Int): Preferences.Key<String> = when (kind) {
        0 -> CREDENTIALS
        1 -> SETTINGS
        2 -> SETTINGS_UPDATE
        else -> SIGN_UP
    }
}

// The option setting's value when none is stored.
object OptionValue {
    const val DEFAULT = ""
}

// Kind 16: the source flow without repeated values.
class FlowTransform(@JvmField val source: Flow<Any?>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.distinctUntilChanged().collect(collector)
}

// A settings object decoded from its JSON (SyncKeys.of(kind)): kind 0 the credentials (empty ones while none are stored),
// 1 the settings body, 2 the last settings update, 3 the sign-up request (null while none is stored).
class StoredObjectFlow(@JvmField val data: Flow<Preferences>, @JvmField val owner: Any?, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val serializer = when (kind.toInt()) {
            0 -> CredentialsBody.serializer()
            1 -> SettingsBody.serializer()
            2 -> SettingsUpdate.serializer()
            else -> SignUpRequest.serializer()
        }
        data.map { prefs ->
            prefs[SyncKeys.of(kind.toInt())]?.let { JsonCodec.decode(serializer, it) } ?: if (kind.toInt() == 0) CredentialsBody() else null
        }.collect(collector)
    }
}

// The JSON text of one stored settings object (SyncKeys.of(kind)), "" while none is stored.
class StoredSettingFlow(@JvmField val data: Flow<Preferences>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        data.map { it[SyncKeys.of(kind.toInt())].orEmpty() }.distinctUntilChanged().collect(collector)
}

// Whether a settings object is stored under SyncKeys.of(kind).
class StoredEntryFlow(@JvmField val data: Flow<Preferences>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        data.map { it.contains(SyncKeys.of(kind.toInt())) }.distinctUntilChanged().collect(collector)
}

// One part of the stored settings body (the owner's pageFlow): kind 0 sync on/off, 1 progress, 2 status, 3 settings.
class DerivedSettingFlow(@JvmField val data: Flow<Preferences>, @JvmField val owner: AudiobookSyncClient, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = owner.pageFlow.map { body ->
        (body as SettingsBody?)?.let {
            when (kind.toInt()) {
                0 -> it.syncEnabled
                1 -> it.progress
                2 -> it.status
                else -> it.settings
            }
        }
    }.distinctUntilChanged().collect(collector)
}
