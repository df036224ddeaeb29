package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

// Admin screens: libraries, the library form, backups, notifications, RSS feeds.
object LibraryAdminScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean =
        key is Libraries || key is Backups || key is AppriseNotificationSettings || key is RssFeeds ||
            key is CreateLibrary || key is EditLibrary

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        val back = ComposerRef { backStack.removeAt(backStack.lastIndex) }
        when (key) {
            // The action opens the library form: a new library (null) or the library of that id.
            is Libraries -> HomeRouteHelpers.libraryContent(viewModel<LibraryViewModel>(), back,
                Action { id -> backStack.add(if (id == null) CreateLibrary.INSTANCE else EditLibrary(id as String)); Unit }, false)
            is CreateLibrary -> LibraryFormScreens.form(null) { back.invoke() }
            is EditLibrary -> LibraryFormScreens.form(key.libraryId) { back.invoke() }
            is Backups -> {
                val model = viewModel<FeedViewModel>()
                val state by model.stateFlow.collectAsState()
                ds0.j(state as BackupsUiState, model::onAction)
            }
            is AppriseNotificationSettings -> NotificationScreens.settings(viewModel<HomeViewModel>())
            is RssFeeds -> RssFeedsScreens.feeds(viewModel<RssFeedsViewModel>())
        }
    }
}

// The libraries screen's root: the view model's state shown by the Scaffold body (LibraryAdminScaffoldBody, the
// tree's ComposeSlotLambda case 12) shows it through Screens.libraryAdmin; onBack leaves, action opens a library.
object HomeRouteHelpers {
    @JvmStatic
    @Composable
    fun libraryContent(vm: LibraryViewModel, onBack: ComposerRef, action: Action, flag: Boolean) {
        val uiState = vm.uiState.collectAsState()
        // The body as a Scaffold would get it with no bars: no padding (material3's Scaffold, whose content is
        // subcomposed when measured, was seen not to compose its content under Robolectric here).
        Box { LibraryAdminScaffoldBody(vm, action, uiState as MutableState<*>, onBack).invoke(PaddingValues(0.dp), currentComposer, 0) }
    }
}

object Screens {
    // The libraries with their scan state, each with its actions (move up, scan, match all, clean, delete), and
    // the delete confirmation.
    @JvmStatic
    @Composable
    fun libraryAdmin(modifier: Modifier = Modifier, value: LibraryAdminUiState, onEvent: (Any?) -> Any?,
                     onBack: ComposerRef, callback: (Any?) -> Any?) {
        val state = value as LibraryUiState
        Column(modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.libadmin_connection, state.connection.toString()))
            TextButton({ callback(null) }) { Text(stringResource(R.string.libform_add_library)) }
            state.libraries.forEachIndexed { index, library ->
                Text(library.name)
                Text(stringResource(R.string.libadmin_scan_state, (state.itemsById[library.id] ?: LibraryActivity.UNKNOWN).toString()))
                Row {
                    TextButton({ onEvent(MoveLibraryEvent(library.id, index - 1)) }, Modifier.testTag("Move up " + library.name)) {
                        Text(stringResource(R.string.libadmin_move_up))
                    }
                    TextButton({ onEvent(ScanLibraryEvent(library.id)) }, Modifier.testTag("Scan " + library.name)) {
                        ComposableContentLambda(stringResource(R.string.libadmin_scan), 1).invoke(this, currentComposer, 0)
                    }
                    TextButton({ onEvent(MatchLibraryEvent(library.id)) }, Modifier.testTag("Match all " + library.name)) {
                        ComposableContentLambda(stringResource(R.string.libadmin_match_all), 1).invoke(this, currentComposer, 0)
                    }
                    TextButton({ onEvent(CleanLibraryEvent(library.id)) }, Modifier.testTag("Clean " + library.name)) {
                        ComposableContentLambda(stringResource(R.string.libadmin_clean), 1).invoke(this, currentComposer, 0)
                    }
                    TextButton({ onEvent(RequestDeleteEvent(library.id)) }, Modifier.testTag("Delete " + library.name)) {
                        ComposableContentLambda(stringResource(R.string.delete), 0).invoke(this, currentComposer, 0)
                    }
                    TextButton({ callback(library.id) }, Modifier.testTag("Edit " + library.name)) {
                        ComposableContentLambda(stringResource(R.string.libform_edit_library), 1).invoke(this, currentComposer, 0)
                    }
                }
            }
            listOf(state.scanError, state.matchError, state.cleanError, state.deleteError, state.orderError, state.message)
                .filterNotNull().forEach { Text(((it as? Throwable)?.message ?: it.toString())) }
        }
        val confirming = state.libraries.firstOrNull { it.id == state.deleteConfirmId }
        if (confirming != null) {
            AlertDialog(onDismissRequest = { onEvent(DismissDeleteEvent.INSTANCE) },
                title = { Text(stringResource(R.string.libadmin_delete_confirm, confirming.name)) },
                confirmButton = { TextButton({ onEvent(ConfirmDeleteEvent.INSTANCE) }) { Text(stringResource(R.string.libadmin_confirm_delete)) } },
                dismissButton = { TextButton({ onEvent(DismissDeleteEvent.INSTANCE) }) { Text(stringResource(android.R.string.cancel)) } })
        }
    }
}

// The backups screen's content: the backups (each with restore, download and delete), a new backup, the location
// with the list's load state (BackupStateLambda), and the auto-backup switch with its schedule.
object ds0 {
    @JvmStatic
    @Composable
    fun j(state: BackupsUiState, onAction: (BackupAction) -> Unit) {
        val context = LocalContext.current
        var restoring by remember { mutableStateOf<ItemRecord?>(null) }
        var schedule by remember(state.backupSchedule) { mutableStateOf(state.backupSchedule) }
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            // the location's row turns its indicator while the list first loads; a failed state shows its panel,
            // whose tap reloads the list
            val location = stringResource(R.string.libadmin_backup_location, state.backupLocation)
            Row(verticalAlignment = Alignment.CenterVertically) { BackupStateLambda(state.state, location, 2).invoke(null, currentComposer, 0) }
            if (state.state is StatusHolder) {
                BackupStateLambda(state.state, Action { onAction(it as BackupAction) }, 1).invoke(null, currentComposer, 0)
            }
            TextButton({ onAction(Create()) }) { Text(stringResource(R.string.libadmin_create_backup)) }
            Row {
                Text(stringResource(R.string.libadmin_auto_backup))
                Switch(state.autoBackupEnabled, { onAction(ScheduleToggle(it)) }, Modifier.testTag("Auto backup"))
            }
            if (state.autoBackupEnabled) {
                OutlinedTextField(schedule, { schedule = it }, label = { Text(stringResource(R.string.libadmin_backup_schedule)) })
                TextButton({ onAction(Run(schedule)) }) { Text(stringResource(R.string.libadmin_save_schedule)) }
                if (state.nextBackupDate.isNotEmpty()) Text(stringResource(R.string.next_backup_date, state.nextBackupDate))
            }
            state.backups.forEach { item ->
                val backup = item as ItemRecord
                Text(backup.name)
                Text(backup.createdAt + "  " + backup.size)
                Row {
                    TextButton({ restoring = backup }, Modifier.testTag("Restore " + backup.name)) { Text(stringResource(R.string.libadmin_restore)) }
                    TextButton({ DownloadScreens.systemDownload(context, backup.downloadUrl, backup.name) },
                        Modifier.testTag("Download " + backup.name)) { Text(stringResource(R.string.libadmin_download)) }
                    TextButton({ onAction(Delete(backup.id)) }, Modifier.testTag("Delete " + backup.name)) { Text(stringResource(R.string.delete)) }
                }
            }
        }
        restoring?.let { backup ->
            AlertDialog(onDismissRequest = { restoring = null },
                title = { Text(stringResource(R.string.libadmin_restore_confirm, backup.name)) },
                confirmButton = { TextButton({ onAction(Restore(backup.id)); restoring = null }) { Text(stringResource(R.string.libadmin_confirm_restore)) } },
                dismissButton = { TextButton({ restoring = null }) { Text(stringResource(android.R.string.cancel)) } })
        }
    }
}

// The notification settings: the Apprise URL and its two settings (checked by the state's validate, saved), the
// rules (each tested, turned on/off or deleted), and a rule added for one of the server's events (through the rule
// form's check and payload). A rule request's answer that has words (a test's outcome, a failure) shows in the
// snackbar through the tree's rules effect (OpenIdSignInFlow kind 2); a failed save of the settings under its button.
object NotificationScreens {
    @Composable
    fun settings(model: HomeViewModel) {
        val state by model.uiState.collectAsState()
        val ui = state as AppriseNotificationSettingsUiState
        // the new rule's form: the first of the server's events with its default title and body (NewRuleForm, the tree's
        // DispatchTask case 8); an event typed that the server has brings its own
        var rule by remember { mutableStateOf<NotificationRequest?>(null) }
        val events = ui.notificationEvents
        val newRule = { from: List<Any?> -> NewRuleForm(from, Action { rule = it as NotificationRequest; Unit }, 8).invoke() }
        LaunchedEffect(events) { newRule(events) }
        var url by remember { mutableStateOf("") }
        val context = LocalContext.current
        val messages = remember { SnackbarHostState() }
        LaunchedEffect(ui.apiState) {
            val message = ruleMessage(ui.apiState, context) ?: return@LaunchedEffect
            // the rules section changed: the effect shows the message (SectionShown, which hands the rules on, is
            // not sent here)
            val effect = OpenIdSignInFlow(SectionChanged(SettingsSection.NotificationRule), RulesCallback { }, ui, messages, message, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { effect.invoke(this, it) }
        }
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            val draft = ui.draftSettings
            val validation = ui.validate()
            OutlinedTextField(draft.url, { v -> model.handleAction(UpdateDraftAction(Action { Metafactory(v, (it as Metafactory).delay, it.timeout) })) },
                label = { Text(stringResource(R.string.libadmin_apprise_url)) }, isError = validation.urlError != null,
                supportingText = fieldMessage(validation.urlError, if (validation.missingNotifySuffix) R.string.libadmin_notify_suffix else null))
            OutlinedTextField(draft.delay, { v -> model.handleAction(UpdateDraftAction(Action { Metafactory((it as Metafactory).url, v, it.timeout) })) },
                label = { Text(stringResource(R.string.libadmin_queue_delay)) }, isError = validation.delayError != null,
                supportingText = fieldMessage(validation.delayError, null))
            OutlinedTextField(draft.timeout, { v -> model.handleAction(UpdateDraftAction(Action { Metafactory((it as Metafactory).url, it.delay, v) })) },
                label = { Text(stringResource(R.string.libadmin_max_queue)) }, isError = validation.timeoutError != null,
                supportingText = fieldMessage(validation.timeoutError, null))
            TextButton({ model.handleAction(SaveAction.INSTANCE) }, enabled = ui.canSave()) { Text(stringResource(R.string.libadmin_save_settings)) }
            (ui.apiState as? ErrorInfo)?.takeIf { it.action == RuleAction.GlobalSettings }?.let {
                Text(it.message ?: stringResource(R.string.server_could_not_be_reached), color = MaterialTheme.colorScheme.error)
            }
            ui.notificationRules.forEach { item ->
                val rule = item as NotificationRuleItem
                Text(rule.name + (if (rule.enabled) "" else " (off)"))
                Row {
                    TextButton({ model.testRule(rule) }, Modifier.testTag("Test " + rule.name)) { SettingsLabelRenderer(19).invoke(currentComposer, 0) }
                    TextButton({ model.handleAction(RuleChangedAction(ConfigPayload(rule.id, rule.tag, rule.name, rule.url.split("\n"), rule.title, rule.body, !rule.enabled, null))) },
                        Modifier.testTag("Turn on/off " + rule.name)) { SettingsLabelRenderer(20).invoke(currentComposer, 0) }
                    TextButton({ model.handleAction(RuleRemovedAction(rule)) }, Modifier.testTag("Delete " + rule.name)) { SettingsLabelRenderer(22).invoke(currentComposer, 0) }
                }
            }
            OutlinedTextField(rule?.eventName.orEmpty(), { typed ->
                rule = rule?.copy(eventName = typed)
                newRule(events.dropWhile { (it as RealTimersPool).name != typed })
            }, label = { Text(stringResource(R.string.libadmin_rule_event)) })
            OutlinedTextField(url, { url = it }, label = { Text(stringResource(R.string.libadmin_rule_url)) })
            val form = rule?.let { ConfigForm(it.id, it.libraryId, it.eventName, listOf(url), it.titleTemplate, it.bodyTemplate, it.enabled, it.type) }
            TextButton({ form?.let { model.handleAction(RuleAddedAction(NotificationRuleForms.toPayload(it))) } },
                enabled = form != null && !NotificationRuleForms.validate(form).invalid) { Text(stringResource(R.string.libadmin_add_rule)) }
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { SnackbarHost(messages) }
    }

    // The words under a settings field: its error, else its warning (the URL's missing /notify); none when fine.
    private fun fieldMessage(error: ValidationError?, warning: Int?): (@Composable () -> Unit)? {
        val text = when (error) {
            ValidationError.Required -> R.string.libadmin_field_required
            ValidationError.InvalidUrl -> R.string.libadmin_invalid_url
            ValidationError.PositiveInteger -> R.string.libadmin_positive_integer
            else -> warning ?: return null
        }
        return { Text(stringResource(text)) }
    }

    // What the screen says of a rule request's answer: a test's outcome, or why a request failed; nothing otherwise.
    private fun ruleMessage(apiState: ApiState, context: Context): String? = when {
        apiState is ActionInfo && apiState.action == RuleAction.NotificationRuleTest -> context.getString(R.string.libadmin_test_sent)
        apiState is ErrorInfo && apiState.action != RuleAction.GlobalSettings -> when (apiState.reason) {
            FailureReason.AppriseNotConfigured -> context.getString(R.string.libadmin_apprise_not_configured)
            FailureReason.DeliveryFailed -> context.getString(R.string.libadmin_delivery_failed)
            null -> apiState.message ?: context.getString(R.string.server_could_not_be_reached)
        }
        else -> null
    }
}

// A rule tested on the server (HomeViewModel has no action for it): the state takes the repository's answer.
fun HomeViewModel.testRule(rule: NotificationRuleItem) {
    viewModelScope.launch { state.value = repository.testNotificationRule(state.value, rule) }
}

// The open RSS feeds, each closed by its button.
object RssFeedsScreens {
    @Composable
    fun feeds(model: RssFeedsViewModel) {
        val state by model.state.collectAsState()
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            (state.state as? ErrorDetail)?.let { Text(it.message ?: stringResource(R.string.server_could_not_be_reached)) }
            state.items.forEach { feed ->
                Text(feed.title)
                Text(feed.url)
                TextButton({ model.close(feed.id) }, Modifier.testTag("Close " + feed.title)) { Text(stringResource(R.string.libadmin_close_feed)) }
            }
        }
    }
}
