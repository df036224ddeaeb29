package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The e-mail settings screen (PodcastEditViewModel): the server's SMTP settings, its e-reader devices and the users they may be limited to.

/** The server's e-mail (SMTP) settings object as sent; value is the address a test mail goes to. */
class EmailSettings(@JvmField val fields: JsonObject) {
    @JvmField val value: String = text("testAddress").orEmpty()

    fun text(key: String): String? = (fields[key] as? JsonPrimitive)?.contentOrNull

    override fun equals(other: Any?) = other is EmailSettings && other.fields == fields
    override fun hashCode() = fields.hashCode()
    override fun toString() = "EmailSettings($fields)"

    // Before the settings have loaded: nothing set.
    companion object {
        @JvmField val NONE = EmailSettings(JsonObject(emptyMap()))
    }
}

suspend fun Repository.emailSettings(): Result<JsonObject> = api.getEmailSettings().map { it.settings ?: JsonObject(emptyMap()) }

// The SMTP fields of the edited settings are sent; the server answers with the whole settings object.
suspend fun Repository.saveEmailSettings(settings: EmailSettings): Result<JsonObject> {
    val f = settings.fields
    val request = EmailSettingsRequest(
        settings.text("host"), (f["port"] as? JsonPrimitive)?.intOrNull, (f["secure"] as? JsonPrimitive)?.booleanOrNull,
        (f["rejectUnauthorized"] as? JsonPrimitive)?.booleanOrNull, settings.text("user"), settings.text("pass"),
        settings.text("testAddress"), settings.text("fromAddress"),
    )
    return api.updateEmailSettings(request).map { it.settings ?: JsonObject(emptyMap()) }
}

suspend fun Repository.sendTestEmail(): Result<Unit> = api.testEmail()

// The whole device list is sent; the server keeps exactly the list it gets and sends it back.
suspend fun Repository.saveEreaderDevices(devices: List<ShareLink>): Result<List<ShareLink>> =
    api.addEreaderDevice(EreaderDeviceRequest(devices.map { it.toJson() }))
        .map { response -> response.ereaderDevices.map { shareLink(it as JsonObject) } }

// The users a device may be limited to: id to user name.
suspend fun Repository.userNames(): Result<Map<String, String>> =
    api.getUsers(null).map { response -> response.users.associate { it.id to it.username } }

fun ShareLink.toJson() = JsonObject(
    mapOf(
        "name" to JsonPrimitive(id), "email" to JsonPrimitive(title),
        "availabilityOption" to JsonPrimitive(scope.name.replaceFirstChar { it.lowercaseChar() }),
        "users" to JsonArray(users.map { JsonPrimitive(it as String) }),
    )
)

fun shareLink(device: JsonObject): ShareLink {
    val option = (device["availabilityOption"] as? JsonPrimitive)?.contentOrNull
    return ShareLink(
        device["name"]?.jsonPrimitive?.contentOrNull.orEmpty(), device["email"]?.jsonPrimitive?.contentOrNull.orEmpty(),
        AvailabilityOption.entries.firstOrNull { it.name.equals(option, ignoreCase = true) } ?: AvailabilityOption.AdminOrUp,
        (device["users"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty(),
    )
}

@Suppress("UNCHECKED_CAST")
private fun PodcastEditViewModel.updateState(change: (PodcastEditState) -> PodcastEditState) =
    (state as MutableStateFlow<PodcastEditState>).update(change)

private fun PodcastEditState.copyWith(
    error: String? = this.error, shares: List<*> = this.shares, users: Map<*, *> = this.users,
    saved: EmailSettings? = startDate, edited: EmailSettings? = endDate, loading: Boolean = isLoading,
    draft: ShareDraft = this.draft, deletingId: String? = this.deletingId,
) = PodcastEditState(error, shares, users, edited, saved, results, loading, draft, deletingId)

private fun <T> PodcastEditViewModel.report(result: Result<T>, onSuccess: (PodcastEditState, T) -> PodcastEditState) =
    updateState { s -> result.fold({ onSuccess(s.copyWith(error = null), it) }, { s.copyWith(error = it.message ?: it.toString()) }) }

// Loaded settings are both the saved and the edited ones; the devices come inside them.
private fun loaded(s: PodcastEditState, settings: JsonObject) = EmailSettings(settings).let { loadedSettings ->
    s.copyWith(
        saved = loadedSettings, edited = loadedSettings,
        shares = (settings["ereaderDevices"] as? JsonArray)?.map { shareLink(it.jsonObject) }.orEmpty(),
    )
}

/** The state flow's start (kind 8): the settings and devices load each time collection starts. */
class PodcastStateTransform(@JvmField val viewModel: PodcastEditViewModel, completion: Continuation?, @JvmField val kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        viewModel.report(viewModel.repository.emailSettings(), ::loaded)
}

/** The screen's launched tasks: 1 loads the users, 2 saves the edited settings, 3 sends a test mail. */
class EditActionLambda(@JvmField val viewModel: PodcastEditViewModel, completion: Continuation?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        when (kind.toInt()) {
            1 -> {
                viewModel.updateState { it.copyWith(loading = true) }
                viewModel.report(repository.userNames()) { s, users -> s.copyWith(users = users) }
                viewModel.updateState { it.copyWith(loading = false) }
            }
            2 -> {
                val edited = (viewModel.state.value as PodcastEditState).endDate ?: return
                viewModel.report(repository.saveEmailSettings(edited), ::loaded)
            }
            else -> viewModel.report(repository.sendTestEmail()) { s, _ -> s }
        }
    }
}

/** Saves the device list (mode says how it was made); on success the draft or the pending delete is cleared. */
class SaveShareLambda(
    @JvmField val viewModel: PodcastEditViewModel, @JvmField val devices: List<ShareLink>, @JvmField val mode: SaveMode,
    completion: Continuation?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.report(viewModel.repository.saveEreaderDevices(devices)) { s, saved ->
            if (mode == SaveMode.Delete) s.copyWith(shares = saved, deletingId = null)
            else s.copyWith(shares = saved, draft = ShareDraft(null, null, null, null, null, null, 127))
        }
}
