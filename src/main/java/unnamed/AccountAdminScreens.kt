/*
 * Draws the server-administration screens. screen() picks the screen from the navigation key,
 * pushing a key to open a child screen and popping the top to return. Each screen collects its
 * view model's state flows and sends edits back, either as copy functions applied to a draft or as
 * action objects. page, field, check and message give every screen the same scrolling column,
 * single-line text fields, tappable checkbox rows and error text. The e-mail screens read a
 * PodcastEditViewModel's state as PodcastEditState, where startDate holds the shown SMTP settings
 * and endDate the ones being edited.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Admin screens: users, listening sessions, open sessions, server settings, e-mail.
object AccountAdminScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is UsersSettings || key is Users || key is ListeningSession ||
        key is OpenSession || key is ServerSettings || key is Localization || key is EmailManagement ||
        key is EmailAdmin || key is EmailEdit

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        // Removes the top entry of the back stack, which is this screen's own key while it is
        // shown.
        val back = { backStack.removeAt(backStack.lastIndex); Unit }
        // This when has no else branch, so a key that shows() rejects draws nothing.
        when (key) {
            is UsersSettings -> users(viewModel(), backStack)
            is Users -> user(key.userId, back)
            is ListeningSession -> sessions(viewModel())
            is OpenSession -> openSessions()
            is ServerSettings -> serverSettings(viewModel(), backStack)
            is Localization -> localization(viewModel(), key.setting, back)
            is EmailManagement -> email(viewModel(), backStack)
            is EmailAdmin -> smtp(viewModel(), back)
            is EmailEdit -> device(viewModel(), backStack)
        }
    }

    @Composable
    private fun page(content: @Composable () -> Unit) {
        // Everything goes into one scrolling column with no lazy list, so every row is composed
        // even when it is off screen.
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) { content() }
    }

    @Composable
    private fun field(label: String, value: String, onChange: (String) -> Unit) {
        // The field shows only the value it is given, so a keystroke appears only once onChange
        // has fed it back through the model.
        OutlinedTextField(value, onChange, label = { Text(label) }, singleLine = true)
    }

    @Composable
    private fun check(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // The whole row takes the click, and the Checkbox gets a null handler, so a tap anywhere
        // toggles exactly once and onChange receives the inverse of checked.
        Row(Modifier.clickable { onChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, null)
            Text(label)
        }
    }

    @Composable
    private fun message(text: String?) {
        if (text != null) Text(text, color = MaterialTheme.colorScheme.error)
    }

    // ---- users ----

    @Composable
    private fun users(model: UserListModel, backStack: NavBackStack<ShelfNavKey>) {
        val state by model.state.stateFlow.collectAsState()
        // Back from an edit: the list fetched again.
        LaunchedEffect(Unit) { if (state.total > 0) model.reload() }
        page {
            field(stringResource(R.string.accadmin_filter), state.query.filter.text, model::setFilter)
            // Users(null) opens the form for a new user, while the rows below push the id of an
            // existing user.
            Button(onClick = { backStack.add(Users(null)) }) { ComposeContentLambda(11).invoke(this, currentComposer, 0) }
            message(state.error)
            state.users.forEach { entry ->
                TextButton(onClick = { backStack.add(Users(entry.user.id)) }) {
                    Column {
                        Text(entry.user.username, style = MaterialTheme.typography.titleMedium)
                        // The role name is shown in lower case, so ROOT reads as root.
                        Text(entry.user.role.name.lowercase())
                        // The line is drawn only when stats exist, and both figures are cut to
                        // whole numbers, so 90.7 becomes 90.
                        entry.stats?.let { Text(stringResource(R.string.accadmin_listening_total, it.totalTime.toInt(), it.today.toInt())) }
                    }
                }
            }
        }
    }

    @Composable
    private fun user(userId: String?, back: () -> Unit) {
        val owner = LocalViewModelStoreOwner.current!!
        // Keying by user id gives each user, and "user-null" for a new one, its own instance in
        // the owner's store. The callback builds that instance from the id, the component's API
        // and its user preferences.
        val model = viewModel<UserEditViewModel>(key = "user-$userId",
            extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner), { factory: Any? ->
                val component = (factory as Provider30).provider.component
                UserEditViewModel(userId, (component.apiProvider.get() as ServerGateway).api, component.userPreferences.get() as AppDatabase)
            }))
        val state by model.state.collectAsState()
        val stats by model.stats.collectAsState()
        val error by model.message.collectAsState()
        // Saved or deleted: back to the list.
        LaunchedEffect(Unit) { model.load(); model.done.first { it }; back() }
        val account = state.account
        val permissions = state.permissions
        page {
            field(stringResource(R.string.username), account.username) { v -> model.editAccount { it.copy(username = v) } }
            field(stringResource(R.string.password), account.password) { v -> model.editAccount { it.copy(password = v) } }
            field(stringResource(R.string.accadmin_email), account.email) { v -> model.editAccount { it.copy(email = v) } }
            Row {
                // ROOT is offered only when the account already is root, so no other account can
                // be made root here, and the button for the current role is disabled.
                UserRole.entries.filter { it != UserRole.ROOT || account.type == UserRole.ROOT }.forEach { role ->
                    TextButton(onClick = { model.editAccount { it.copy(type = role) } }, enabled = role != account.type) {
                        Text(stringResource(R.string.accadmin_type, role.name.lowercase()))
                    }
                }
            }
            check(stringResource(R.string.accadmin_active), account.isActive) { v -> model.editAccount { it.copy(isActive = v) } }
            Text(stringResource(R.string.accadmin_permissions), style = MaterialTheme.typography.titleMedium)
            check(stringResource(R.string.accadmin_can_download), permissions.canDownload) { v -> model.editPermissions { it.copy(canDownload = v) } }
            check(stringResource(R.string.accadmin_can_update), permissions.canUpdate) { v -> model.editPermissions { it.copy(canUpdate = v) } }
            check(stringResource(R.string.accadmin_can_delete), permissions.canDelete) { v -> model.editPermissions { it.copy(canDelete = v) } }
            check(stringResource(R.string.accadmin_can_upload), permissions.canUpload) { v -> model.editPermissions { it.copy(canUpload = v) } }
            check(stringResource(R.string.accadmin_can_access_explicit), permissions.canAccessExplicit) { v -> model.editPermissions { it.copy(canAccessExplicit = v) } }
            check(stringResource(R.string.accadmin_all_tags), permissions.canAccessAllTags) { v -> model.editPermissions { it.copy(canAccessAllTags = v) } }
            check(stringResource(R.string.accadmin_all_libraries), permissions.canAccessAllLibraries) { v -> model.editPermissions { it.copy(canAccessAllLibraries = v) } }
            if (!permissions.canAccessAllLibraries) {
                Text(stringResource(R.string.accadmin_library_access), style = MaterialTheme.typography.titleMedium)
                // The libraries flow is created once and remembered, and the list stays empty
                // until that flow's first emission.
                val libraries by remember { model.libraries() }.collectAsState(emptyList())
                libraries.forEach { library ->
                    check(library.name, library.id in account.libraries) { on ->
                        model.editAccount { it.copy(libraries = if (on) it.libraries + library.id else it.libraries - library.id) }
                    }
                }
            }
            stats?.let {
                ComposeContentLambda(4).invoke(null, currentComposer, 0)
                Text(stringResource(R.string.accadmin_listening_total, it.totalTime.toInt(), it.today.toInt()))
            }
            message(error)
            Button(onClick = model::save) { Text(stringResource(R.string.accadmin_save)) }
            // Delete is offered only for an existing user, never on the new-user form.
            if (userId != null) TextButton(onClick = model::delete) { Text(stringResource(R.string.accadmin_delete_user)) }
        }
    }

    // ---- listening sessions ----

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun sessions(model: SessionViewModel) {
        val state by model.uiState.collectAsState()
        // from and to come from the date range picker, and a null bound leaves that side open.
        val (from, to) = model.dates.collectAsState().value
        val items = state as ItemsState
        val filter = items.filter as UserFilter?
        val paging = items.paging as Paging?
        var picking by remember { mutableStateOf(false) }
        page {
            Row {
                filter?.options?.forEach { option ->
                    option as UserOption
                    // There is one button per user option, and the one already selected is
                    // disabled.
                    TextButton(onClick = { model.filterUser(option) }, enabled = option != filter.selected) {
                        Text(stringResource(R.string.accadmin_user_filter, option.name))
                    }
                }
            }
            Row {
                TextButton(onClick = { picking = true }) { Text(stringResource(R.string.select_dates)) }
                // Clear dates is shown only when a start date is set, and it resets both bounds to
                // null.
                if (from != null) TextButton(onClick = { model.filterDates(null, null) }) { Text(stringResource(R.string.accadmin_clear_dates)) }
            }
            if (picking) {
                // The picker starts at the current range. Confirming passes both selected dates,
                // where the end may be null if only a start was picked.
                val range = rememberDateRangePickerState(from, to)
                DatePickerDialog(onDismissRequest = { picking = false }, confirmButton = {
                    TextButton(onClick = { picking = false; model.filterDates(range.selectedStartDateMillis, range.selectedEndDateMillis) }) {
                        Text(stringResource(R.string.accadmin_ok))
                    }
                }, dismissButton = { TextButton(onClick = { picking = false }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) } }) {
                    DateRangePicker(range, title = { EditActionComposable(15).invoke(currentComposer, 0) })
                }
            }
            // Only load and delete failures show a message; every other status draws nothing here.
            when (val status = items.status) {
                is LoadFailed -> message(status.message)
                is DeleteFailed -> message(status.message)
            }
            if (paging != null) Text(stringResource(R.string.accadmin_page, paging.number, paging.numPages, paging.total))
            // The date filter runs on the items already fetched. A session is kept from from up
            // to, but not including, to + DAY, so one starting exactly at to is kept and one
            // starting at to + DAY is dropped.
            val sessions = items.items.map { it as MediaRow }
                .filter { (from == null || it.startedAt >= from) && (to == null || it.startedAt < to + SessionViewModel.DAY) }
            // The empty message also appears when the page holds sessions that all fall outside
            // the chosen dates.
            if (sessions.isEmpty()) Text(stringResource(R.string.accadmin_no_sessions))
            sessions.forEach { session ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(session.id in items.selection.names, { model.toggle(session.id) })
                    Column(Modifier.weight(1f)) {
                        // The title falls back from the display title to the library item id, then
                        // to the session id.
                        Text(session.displayTitle ?: session.libraryItemId ?: session.id)
                        // The username and the date are joined with a dot, and a missing part is
                        // left out.
                        Text(listOfNotNull(session.user?.username, session.date).joinToString(" · "))
                    }
                    TextButton(onClick = { model.delete(session) }) { Text(stringResource(R.string.delete)) }
                }
            }
            if (items.selection.names.isNotEmpty()) Button(onClick = model::deleteSelected) { Text(stringResource(R.string.accadmin_delete_selected)) }
            if (paging != null) Row {
                // Previous shows while page is above 0, and Next shows while number is below
                // numPages. For example, with numPages 3, a number of 3 hides Next.
                if (paging.page > 0) TextButton(onClick = { model.page(paging.page - 1) }) { Text(stringResource(R.string.accadmin_previous)) }
                if (paging.number < paging.numPages) TextButton(onClick = { model.page(paging.page + 1) }) { Text(stringResource(R.string.accadmin_next)) }
            }
        }
    }

    // ---- open sessions ----

    @Composable
    private fun openSessions() {
        val context = LocalContext.current
        // Every message from the open-sessions screen is shown as a long toast.
        OpenSessionScreens.openSessionScreen(null, MessageHost { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }, currentComposer, 0)
    }

    // ---- server settings ----

    @Composable
    private fun serverSettings(model: ServerSettingsViewModel, backStack: NavBackStack<ShelfNavKey>) {
        val state by model.state.collectAsState()
        val draft = state.draft
        page {
            TextButton(onClick = { backStack.add(Localization("dateFormat")) }) { Text(stringResource(R.string.accadmin_date_format, draft.dateFormat ?: "")) }
            TextButton(onClick = { backStack.add(Localization("timeFormat")) }) { Text(stringResource(R.string.accadmin_time_format, draft.timeFormat ?: "")) }
            // The language's label is looked up by value. A value with no matching entry shows as
            // itself, and a null language shows as empty text.
            val language = LocaleOptions.languages.firstOrNull { it.value == draft.language }?.label ?: draft.language ?: ""
            TextButton(onClick = { backStack.add(Localization("language")) }) { Text(stringResource(R.string.accadmin_language, language)) }
            // These settings may be null, and a null setting shows unchecked.
            check(stringResource(R.string.accadmin_find_covers), draft.scannerFindCovers == true) { v -> model.edit { it.copy(scannerFindCovers = v) } }
            check(stringResource(R.string.accadmin_store_cover), draft.storeCoverWithItem == true) { v -> model.edit { it.copy(storeCoverWithItem = v) } }
            check(stringResource(R.string.accadmin_store_metadata), draft.storeMetadataWithItem == true) { v -> model.edit { it.copy(storeMetadataWithItem = v) } }
            check(stringResource(R.string.accadmin_ignore_prefix), draft.sortingIgnorePrefix == true) { v -> model.edit { it.copy(sortingIgnorePrefix = v) } }
            check(stringResource(R.string.accadmin_chromecast), draft.chromecastEnabled == true) { v -> model.edit { it.copy(chromecastEnabled = v) } }
            field(stringResource(R.string.accadmin_backup_schedule), draft.backupSchedule ?: "") { v -> model.edit { it.copy(backupSchedule = v) } }
            // The text is parsed with toIntOrNull, so "12" stores 12, while "" or "1x" stores null
            // and the field then shows empty.
            field(stringResource(R.string.accadmin_backups_to_keep), draft.backupsToKeep?.toString() ?: "") { v -> model.edit { it.copy(backupsToKeep = v.toIntOrNull()) } }
            field(stringResource(R.string.accadmin_max_backup_size), draft.maxBackupSize?.toString() ?: "") { v -> model.edit { it.copy(maxBackupSize = v.toIntOrNull()) } }
            field(stringResource(R.string.accadmin_podcast_schedule), draft.podcastEpisodeSchedule ?: "") { v -> model.edit { it.copy(podcastEpisodeSchedule = v) } }
            message(state.message)
            Button(onClick = model::save) { Text(stringResource(R.string.accadmin_save)) }
            TextButton(onClick = model::purgeCache) { Text(stringResource(R.string.accadmin_purge_cache)) }
            TextButton(onClick = model::purgeItemCache) { Text(stringResource(R.string.accadmin_purge_item_cache)) }
        }
    }

    // One setting's choices (LocaleOptions), picked into the server settings' draft.
    @Composable
    private fun localization(model: ServerSettingsViewModel, setting: String, back: () -> Unit) {
        // The date formats use the same string as value and label. Any setting other than
        // dateFormat or timeFormat, language included, lists the languages.
        val choices: List<Pair<String, String>> = when (setting) {
            "dateFormat" -> LocaleOptions.dateFormats.map { it to it }
            "timeFormat" -> LocaleOptions.timeFormats.map { it.value to it.label }
            else -> LocaleOptions.languages.map { it.value to it.label }
        }
        page {
            choices.forEach { (value, label) ->
                TextButton(onClick = {
                    model.edit {
                        // A pick changes only the draft and then returns at once, and the branch
                        // mirrors the one that built the choices.
                        when (setting) {
                            "dateFormat" -> it.copy(dateFormat = value)
                            "timeFormat" -> it.copy(timeFormat = value)
                            else -> it.copy(language = value)
                        }
                    }
                    back()
                }) { Text(label) }
            }
        }
    }

    // ---- e-mail ----

    @Composable
    private fun emailState(model: PodcastEditViewModel): PodcastEditState {
        val state by model.uiState.collectAsState()
        // The view model's UI state is read as PodcastEditState by the three e-mail screens.
        return state as PodcastEditState
    }

    @Composable
    private fun email(model: PodcastEditViewModel, backStack: NavBackStack<ShelfNavKey>) {
        val state = emailState(model)
        page {
            val settings = state.startDate ?: EmailSettings.NONE
            Text(stringResource(R.string.accadmin_smtp_settings), style = MaterialTheme.typography.titleMedium)
            // Host and port are joined with a colon, and a missing part is dropped, so a host with
            // no port shows alone.
            Text(listOfNotNull(settings.text("host"), settings.text("port")).joinToString(":"))
            TextButton(onClick = { backStack.add(EmailAdmin(settings.text("host"))) }) { Text(stringResource(R.string.accadmin_smtp_settings)) }
            TextButton(onClick = { model.onAction(Publish.INSTANCE) }) { Text(stringResource(R.string.accadmin_send_test_email)) }
            message(state.error)
            Text(stringResource(R.string.accadmin_ereader_devices), style = MaterialTheme.typography.titleMedium)
            state.shares.forEach {
                val device = it as ShareLink
                Text("${device.id} <${device.title}>")
                Row {
                    // EditShare is sent before the push so that the form opens on that device's
                    // draft.
                    TextButton(onClick = { model.onAction(EditShare(device.id)); backStack.add(EmailEdit(device.id)) }) {
                        Text(stringResource(R.string.accadmin_edit, device.id))
                    }
                    // Deleting sends two actions in order, first setting which device is being
                    // deleted and then confirming it, with no dialog in between.
                    TextButton(onClick = { model.onAction(SetDeletingId(device.id)); model.onAction(ConfirmDelete) }) {
                        Text(stringResource(R.string.accadmin_delete_device, device.id))
                    }
                }
            }
            // The draft is reset before the push, so the new-device form starts empty.
            Button(onClick = { model.onAction(ResetDraft.INSTANCE); backStack.add(EmailEdit(null)) }) { Text(stringResource(R.string.add_device)) }
        }
    }

    // The SMTP settings form: the edited settings (endDate) saved.
    @Composable
    private fun smtp(model: PodcastEditViewModel, back: () -> Unit) {
        val state = emailState(model)
        val settings = state.endDate ?: EmailSettings.NONE
        // Each edit adds or replaces one key in the settings' JSON fields. The port is stored as a
        // number, so "587" becomes 587, and text that is not a number stores JSON null.
        fun set(key: String, value: String) = model.onAction(DateSelected { s ->
            EmailSettings(JsonObject((s as EmailSettings).fields + (key to if (key == "port") JsonPrimitive(value.toIntOrNull()) else JsonPrimitive(value))))
        })
        page {
            field(stringResource(R.string.accadmin_host), settings.text("host") ?: "") { set("host", it) }
            field(stringResource(R.string.accadmin_port), settings.text("port") ?: "") { set("port", it) }
            field(stringResource(R.string.accadmin_smtp_user), settings.text("user") ?: "") { set("user", it) }
            field(stringResource(R.string.accadmin_smtp_password), settings.text("pass") ?: "") { set("pass", it) }
            field(stringResource(R.string.accadmin_from_address), settings.text("fromAddress") ?: "") { set("fromAddress", it) }
            field(stringResource(R.string.accadmin_test_address), settings.text("testAddress") ?: "") { set("testAddress", it) }
            message(state.error)
            // Save is sent and the screen returns at once, without waiting for the save's result.
            Button(onClick = { model.onAction(Save.INSTANCE); back() }) { Text(stringResource(R.string.accadmin_save)) }
        }
    }

    // An e-reader device added or edited in the tree's form (DeviceEditor; not in its DeviceEditSheet: the modal sheet's
    // frames never let the test host's looper idle): its events are the view model's actions; cancel (ClearDraft) goes
    // back, a save goes back once the device list is saved.
    @Composable
    private fun device(model: PodcastEditViewModel, backStack: NavBackStack<ShelfNavKey>) {
        val state = emailState(model)
        // This flag records that this form asked for a save, so the effect below can tell a save
        // from other list changes.
        val saving = remember { mutableStateOf(false) }
        val back = { backStack.removeAt(backStack.lastIndex); Unit }
        // Saved: the draft is cleared once the list holds the device.
        LaunchedEffect(state.shares) { if (saving.value && state.draft.id.isEmpty()) back() }
        val users = state.users.map { (id, name) -> UserOption(id as String, name.toString()) }
        // The last argument is true once the state is loaded or is no longer loading.
        val editState = DeviceEditState(if (state.isLoading) LoadingState.INSTANCE else LoadedState(), DefaultApiState.INSTANCE, state.draft,
            users, state.isLoaded || !state.isLoading)
        val onEvent = { event: Any? ->
            when (event) {
                // Cancel only pops the screen; nothing is sent to the model.
                ClearDraft.INSTANCE -> back()
                SaveShare.INSTANCE -> { saving.value = true; model.onAction(SaveShare.INSTANCE) }
                else -> {
                    // The draft is read right after each event is forwarded, so every event sends
                    // Refresh again while SpecificUsers is selected.
                    model.onAction(event as EditAction)
                    // The users picker needs the users: loaded once it shows.
                    if ((model.state.value as PodcastEditState).draft.visibility == AvailabilityOption.SpecificUsers) model.onAction(Refresh.INSTANCE)
                }
            }
        }
        page { DevicePieces.DeviceEditor(editState, onEvent, currentComposer, 0, 0) }
    }
}
