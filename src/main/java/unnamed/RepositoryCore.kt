/*
 * Holds a kind tag and three untyped slots that one of three constructors fills, plus two suspend
 * operations that read those slots by casting. saveSession stores a signed-in user: the token and
 * server prefs go into the session store, the user is encoded as JSON into its data store, and
 * then the user row and a preference are saved. saveSchedule checks an item's cron schedule, sends
 * it to the server, and returns the next edit state with any message events.
 */
package unnamed

import android.util.Log
import dev.halim.shelfdroid.core.UserType
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer

// The app's repositories merged into AppCore by R8 (logs, stats, podcasts, users, schedules, sign-in), moved out unchanged.
class RepositoryCore {

    /**
     * Records which constructor ran: 17, 27 or 28. Neither method here reads it; both depend on
     * the slot contents instead.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * first, second and third change meaning with each constructor, and each method casts them to
     * the types it needs. A call on an instance whose slots hold other types fails with
     * ClassCastException.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Needs an instance whose slots hold the session store, user DAO and preference this method
     * casts to, as the kind 17 constructor stores them.
     */
    suspend fun saveSession(token: String, displayMode: DisplayMode, login: LoginResponse) {
        val store = first as SessionStore
        val user = login.user
        val id = user.id
        val username = user.username
        val role = user.role
        val type = UserType.from(role.name)
        // Both ADMIN and ROOT count as admin; the UserType is taken separately from the role's
        // name.
        val isAdmin = role == UserRole.ADMIN || role == UserRole.ROOT
        val permissions = user.permissions
        val canDownload = permissions.canDownload
        val canUpload = permissions.canUpload
        val canDelete = permissions.canDelete
        val canUpdate = permissions.canUpdate
        val accessToken = user.accessToken
        val refreshToken = user.refreshToken
        val sessionUser = SessionUser(
            id, username, type, isAdmin, canDownload, canUpdate, canDelete, canUpload, accessToken, refreshToken
        )
        val server = login.serverSettings
        val prefs = ServerPrefs(server.serverVersion, server.logLevel, displayMode)
        // The token and prefs are written first, then the encoded user, then the DAO and the
        // preference; an exception part way leaves the earlier writes in place.
        store.saveToken(token)
        store.savePrefs(prefs)
        val encoded = JsonCodec.encode(SessionUser.serializer() as JsonSerializer, sessionUser)
        StoreOps.edit(store.dataStore, EncodedUserWriter(encoded, null, 0.toByte()))
        (second as UserDao).upsert(user)
        (third as PrefStringPref).save(user)
    }

    /**
     * The cron is checked with the server only when it is enabled and either the mode is Advanced
     * or the schedule is not a preset. A blank expression is rejected locally without a call.
     */
    suspend fun saveSchedule(input: EditItemUiState): ScheduleResult {
        // text collects an error's message; it stays empty when the message is null, which selects
        // the fallback wording.
        var text = ""
        val state = EditItemUiState.copy(
            input, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
            false, null, null, 67100671
        )
        val cron = state.schedule
        // Trimming means an expression made only of spaces counts as blank below.
        val expression = cron.expression.trim()
        val presets = ScheduleRules.PRESETS
        // Example: when the schedule is enabled, the mode is not Advanced and the schedule is a
        // preset, the check is skipped and saving starts at once; a disabled schedule is never
        // checked.
        if (cron.enabled && (state.scheduleMode == ScheduleMode.Advanced || !ScheduleRules.isPresetSchedule(state))) {
            if (expression.isBlank()) {
                val invalid = EditItemUiState.copy(
                    state, null, null, null, null, null, null, null, null, "Invalid cron expression",
                    null, null, null, false, false, false, null, null, 66052095
                )
                return ScheduleResult(invalid)
            }
            // Validation uses the first slot as the cron API; on success error is null and control
            // falls through to saving.
            val error = (first as CronApi).validateCron(expression).exceptionOrNull()
            if (error != null) {
                // Only HTTP 400 counts as a bad expression shown in the state. Other errors become
                // an error event with the message, or fallback text when it is blank.
                if (error is HttpStatusException && error.statusCode == 400) {
                    val invalid = EditItemUiState.copy(
                        state, null, null, null, null, null, null, null, null, "Invalid cron expression",
                        null, null, null, false, false, false, null, null, 66052095
                    )
                    return ScheduleResult(invalid)
                }
                val failed = EditItemUiState.copy(
                    state, null, null, null, null, null, null, null, null, null, null, null, null, false,
                    false, false, null, null, 66060287
                )
                val message = error.message
                if (message != null) {
                    text = message
                }
                val shown = if (text.isBlank()) "Failed to validate cron expression" else text
                val events = CollectionHelpers.singleList(ErrorMessage(shown))
                return ScheduleResult(failed, events)
            }
        }
        val itemApi = second as ItemApi
        val itemId = state.itemId
        val normalized = CronMapping.normalize(cron)
        val enabled = normalized.enabled
        val enabledFlag: Boolean = enabled
        val normalizedExpression = normalized.expression
        // A disabled schedule sends a null cron. Limits that don't parse as integers are sent as
        // null.
        val cronValue = if (enabled) normalizedExpression else null
        // Example: "5" sends 5 and "five" sends null.
        val keepLimit = NumberParsing.parseIntOrNull(normalized.keepLimitText)
        val newLimit = NumberParsing.parseIntOrNull(normalized.newLimitText)
        val request = MediaUpdateRequest(null, null, null, null, enabledFlag, cronValue, keepLimit, newLimit, 15)
        val result = itemApi.updateItemMedia(itemId, request)
        val error = result.exceptionOrNull()
        if (error == null) {
            val item = (result.getOrNull() as MediaUpdateResponse).item
            val saved: CronSettings
            if (item != null) {
                (third as LibraryItemCache).put(item)
                saved = Conversions.toScheduleState(item).schedule
            } else {
                // The server returned no item, so the saved schedule is built from local state.
                // When disabled, it keeps the previously saved expression, trimmed.
                val fallback = CronMapping.normalize(state.schedule)
                saved = CronSettings.copyCron(
                    fallback,
                    false,
                    if (fallback.enabled) fallback.expression else state.originalSchedule.expression.trim(),
                    null,
                    null,
                    13
                )
            }
            // The saved schedule, the current mode and the simple builder decide the mode and
            // preset stored in the new state.
            val resolution = ScheduleRules.resolve(saved, state.scheduleMode, state.simpleScheduleBuilder)
            val mode = resolution.mode
            val preset = resolution.preset
            // The new state switches to the Schedule tab and receives saved in two slots, and a
            // SavedMessage event goes with it.
            val updated = EditItemUiState.copy(
                state, null, ScheduleTab.Schedule, null, null, saved, saved, mode, preset, null, null, null, null,
                false, false, false, null, null, 66044351
            )
            val events = CollectionHelpers.singleList(SavedMessage())
            return ScheduleResult(updated, events)
        }
        // A failed update keeps the entered schedule and reports the error's message, or "Failed
        // to save schedule" when the message is null or blank.
        val failed = EditItemUiState.copy(
            state, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false,
            null, null, 66060287
        )
        val message = error.message
        if (message != null) {
            text = message
        }
        val shown = if (text.isBlank()) "Failed to save schedule" else text
        val events = CollectionHelpers.singleList(ErrorMessage(shown))
        return ScheduleResult(failed, events)
    }

    /**
     * Kind 28 stores the server API, a log mapper holder and the settings store.
     */
    constructor(api: ServerApi, mapperHolder: LogMapperHolder, settings: SettingsStore) {
        kind = 28
        first = api
        second = mapperHolder
        third = settings
    }

    /**
     * Kind 27 takes the DAO and the item cache out of the container.
     */
    constructor(container: AppContainer, api: ServerApi) {
        kind = 27
        first = api
        second = container.dao
        third = container.itemCache
    }

    /**
     * Kind 17 stores the session store, user DAO and preference that saveSession casts back.
     */
    constructor(scope: SharedScope, store: SessionStore, userDao: UserDao, holder: PrefStringPref) {
        kind = 17
        first = store
        second = userDao
        third = holder
    }
}
