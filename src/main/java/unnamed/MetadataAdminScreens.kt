/*
 * Draws the admin screens for navigation keys: shows() tells a caller which keys screen() handles,
 * and screen() builds each screen from a view model obtained through viewModel(). The logs screen
 * is drawn on its own, while every other key is drawn by a private section inside one padded,
 * vertically scrolling column. Each section collects its model's state flow, so a state change
 * recomposes it, and sends the user's actions back as model calls, events or intents. Shared
 * helpers give the sections one shape for titles, fields, switch rows, name rows and confirmation
 * dialogs.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

// Admin screens: authentication, API keys, metadata providers, tags, genres, logs, scheduler.
object MetadataAdminScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = key is AuthenticationSettings || key is NavApiKeys || key is CustomMetadata ||
        key is MetadataUtils || key is Tag || key is Genre || key is Logs || key is SchedulerAdmin

    /**
     * A key matching none of the branches below, such as one shows() rejects, yields an empty
     * padded column, since the when has no else branch.
     */
    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
        // the tree's logs screen, which fills the height it is given (its list scrolls itself); today's log is
        // loaded each time it opens.
        if (key is Logs) {
            val model: LogsViewModel = viewModel()
            // Keyed on the model, the effect starts load once on entering composition rather than
            // on each recomposition; load launches into the model's scope and returns at once.
            LaunchedEffect(model) { model.load() }
            LogsPieces.LogsScreen(model, currentComposer, 0)
            // Returning here keeps the logs screen out of the scrolling Column below, where a
            // vertical scroll would hand its own list an unbounded height.
            return
        }
        // Padding is applied before verticalScroll, so the 16 dp margin stays fixed while the
        // content scrolls inside it.
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            when (key) {
                is AuthenticationSettings -> authentication(viewModel())
                is NavApiKeys -> apiKeys(viewModel())
                is CustomMetadata -> providers(viewModel())
                is MetadataUtils -> metadataUtils(backStack)
                is Tag -> tags(viewModel())
                is Genre -> genres(viewModel())
                is SchedulerAdmin -> scheduler(viewModel())
            }
        }
    }

    @Composable
    private fun title(id: Int) = Text(stringResource(id), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(bottom = 8.dp))

    /**
     * The field keeps no text of its own: value comes from the caller, and onChange must feed each
     * edit back into that state, or typing shows nothing.
     */
    @Composable
    private fun field(label: String, value: String, onChange: (String) -> Unit) =
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)

    @Composable
    private fun switchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // The whole row is toggleable with the Switch role, so a tap anywhere on it calls onChange
        // with the flipped value, and accessibility reads the row as one switch whose own null
        // callback leaves it display-only.
        Row(Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked, null)
        }
    }

    // A dialog asking to confirm an action.
    @Composable
    private fun confirm(text: String, action: String, onConfirm: () -> Unit, onDismiss: () -> Unit, content: @Composable () -> Unit = {}) {
        // Tapping outside or pressing back calls onDismiss, like the dismiss button; confirming
        // does not close the dialog itself, so a caller that wants it closed clears its dialog
        // state from onConfirm.
        AlertDialog(onDismiss, confirmButton = { TextButton(onConfirm) { Text(action) } },
            dismissButton = { TextButton(onDismiss) { ComposeContentLambda(0).invoke(this, currentComposer, 0) } },
            title = { Text(text) }, text = { Column { content() } })
    }

    // the local and OpenID switches, the OpenID provider (discovered from its issuer), client and button text.
    @Composable
    private fun authentication(model: AuthSettingsViewModel) {
        val state by model.uiState.collectAsState()
        title(R.string.metaadmin_authentication)
        // Until the model has an edited config, only the title is drawn.
        val config = state.editedConfig ?: return
        val openId = config.adminPreviewConfig
        // Each OpenID field below passes a one-property change, which is applied to
        // adminPreviewConfig inside a copy of the whole config handed to model.edit.
        fun edit(change: (OpenIdSettings) -> OpenIdSettings) = model.edit { it.copy(adminPreviewConfig = change(it.adminPreviewConfig)) }
        // Local is removed first and added back only when on, so switching on while it is already
        // enabled still leaves a single Local entry.
        switchRow(stringResource(R.string.metaadmin_local_sign_in), AuthMethod.Local in config.enabledMethods) { on ->
            model.edit { it.copy(enabledMethods = (it.enabledMethods - AuthMethod.Local).let { m -> if (on) m + AuthMethod.Local else m }) }
        }
        // Unlike local sign-in, this switch edits nothing here; it sends SetOpenIdLoginEnabled
        // through onRedirect and shows whatever enabledMethods the model then reports.
        switchRow(stringResource(R.string.metaadmin_openid_sign_in), AuthMethod.OpenId in config.enabledMethods) {
            model.onRedirect(SetOpenIdLoginEnabled(it))
        }
        field(stringResource(R.string.metaadmin_issuer_url), openId.issuerUrl) { v -> edit { it.copy(issuerUrl = v) } }
        // discover receives the config as edited so far, including an issuer that was typed but
        // not yet saved.
        TextButton({ model.discover(config) }) { Text(stringResource(R.string.metaadmin_discover)) }
        field(stringResource(R.string.metaadmin_authorize_url), openId.authorizationEndpoint) { v -> edit { it.copy(authorizationEndpoint = v) } }
        field(stringResource(R.string.metaadmin_token_url), openId.tokenEndpoint) { v -> edit { it.copy(tokenEndpoint = v) } }
        field(stringResource(R.string.metaadmin_userinfo_url), openId.userInfoEndpoint) { v -> edit { it.copy(userInfoEndpoint = v) } }
        field(stringResource(R.string.metaadmin_jwks_url), openId.jwksUri) { v -> edit { it.copy(jwksUri = v) } }
        field(stringResource(R.string.metaadmin_logout_url), openId.endSessionEndpoint) { v -> edit { it.copy(endSessionEndpoint = v) } }
        field(stringResource(R.string.metaadmin_client_id), openId.clientId) { v -> edit { it.copy(clientId = v) } }
        field(stringResource(R.string.metaadmin_client_secret), openId.clientSecret) { v -> edit { it.copy(clientSecret = v) } }
        field(stringResource(R.string.metaadmin_button_text), openId.buttonLabel) { v -> edit { it.copy(buttonLabel = v) } }
        TextButton({ model.save() }) { Text(stringResource(R.string.metaadmin_save)) }
        (state.validation as? AuthValidation)?.errors?.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
        // Statuses other than these three draw nothing; a success reads as saved when the
        // operation was Save, and as discovered otherwise.
        when (val status = state.status) {
            is OperationFailed -> Text(status.message ?: "", color = MaterialTheme.colorScheme.error)
            is OperationSucceeded -> Text(stringResource(if (status.value == AuthOperation.Save) R.string.metaadmin_saved else R.string.metaadmin_discovered))
            NothingToSave -> Text(stringResource(R.string.metaadmin_nothing_to_save))
        }
    }

    // the keys with their user and state, each activated/deactivated or deleted; a new one created, its secret shown once.
    @Composable
    private fun apiKeys(model: ApiKeysViewModel) {
        val state by model.state.collectAsState()
        // stringResource can only be called during composition, so the click handler below reads
        // its strings from this context instead.
        val context = LocalContext.current
        val clipboard = LocalClipboard.current
        val messages = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        title(R.string.metaadmin_api_keys)
        SnackbarHost(messages)
        // The secret block shows only while createdSecret is set; the model sets it only when a
        // key is created, so once dismissed it cannot be shown again.
        state.createdSecret?.let { secret ->
            EditActionLabels((2).toByte()).invoke(currentComposer, 0)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(secret, Modifier.weight(1f))
                IconButton({
                    // copied to the system clipboard, then told through the message host
                    scope.launch {
                        // The launched coroutine's continuation is handed to
                        // ClipboardCopyContinuation and its first step is run; a
                        // COROUTINE_SUSPENDED result makes the coroutine wait to be resumed
                        // through completion.
                        suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                            ClipboardCopyContinuation(clipboard, context.getString(R.string.api_key), secret, messages,
                                context.getString(R.string.metaadmin_copied), completion, 0).invokeSuspend(Unit)
                        }
                    }
                }, Modifier.testTag(context.getString(R.string.copy_api_key))) { EditActionLabels((3).toByte()).invoke(currentComposer, 0) }
            }
            TextButton({ model.dismissSecret() }) { Text(stringResource(R.string.metaadmin_done)) }
        }
        state.keys.forEach { key ->
            val name = ApiKeysViewModel.name(key)
            // A key without a boolean isActive counts as inactive, so its button offers Activate.
            val active = ApiKeysViewModel.isActive(key)
            Text(name, style = MaterialTheme.typography.titleMedium)
            // With no user object the name is empty, and the line starts with " · ".
            Text(ApiKeysViewModel.userName(key) + " · " + stringResource(if (active) R.string.metaadmin_active else R.string.metaadmin_inactive))
            Row {
                // The label flips only after the server accepts the change and the list reloads;
                // the tag is, for example, "Deactivate Backup" for an active key named Backup.
                TextButton({ model.setActive(ApiKeysViewModel.id(key), !active) }, Modifier.testTag((if (active) "Deactivate " else "Activate ") + name)) {
                    Text(stringResource(if (active) R.string.metaadmin_deactivate else R.string.metaadmin_activate))
                }
                // Deletion is sent at once, with no confirmation dialog.
                TextButton({ model.delete(ApiKeysViewModel.id(key)) }, Modifier.testTag("Delete $name")) { Text(stringResource(R.string.delete)) }
            }
        }
        // The new key's form lives in remembered local state, not in the model, so it survives
        // recomposition but not leaving the screen.
        var name by remember { mutableStateOf("") }
        var expires by remember { mutableStateOf("") }
        var user by remember { mutableStateOf("") }
        field(stringResource(R.string.name), name) { name = it }
        field(stringResource(R.string.metaadmin_expires_in), expires) { expires = it }
        field(stringResource(R.string.username), user) { user = it }
        TextButton({
            // "3600" becomes 3600 seconds, while text that is not a number, such as "1h", becomes
            // null, which create treats as a key that never expires; a user name matching nobody
            // gives null, meaning the signed-in user.
            model.create(name, expires.trim().toLongOrNull(), state.users.firstOrNull { it.username == user.trim() }?.id)
            // The form is cleared as soon as the request is sent, before its outcome is known.
            name = ""; expires = ""; user = ""
        }) { Text(stringResource(R.string.metaadmin_create_api_key)) }
        state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }

    // the custom metadata providers, one added (a blank name refused) or deleted after confirmation.
    @Composable
    private fun providers(model: MetadataProviderViewModel) {
        val state by model.state.collectAsState()
        // MetadataProviderDispose is the effect's dispose result, run when this section leaves
        // composition or the model changes.
        DisposableEffect(model) { MetadataProviderDispose(model, 7) }
        title(R.string.metaadmin_metadata_providers)
        state.providers.forEach { provider ->
            Text(provider.name, style = MaterialTheme.typography.titleMedium)
            Text(provider.url)
            // The click builds a ProviderDeleteClick for this provider, with an action that
            // forwards its intents to the model, and runs it.
            TextButton({ ProviderDeleteClick(Action { model.onIntent(it as MetadataProviderIntent) }, provider, 25).invoke() },
                Modifier.testTag("Delete " + provider.name)) {
                EditActionComposable(5).invoke(currentComposer, 0)
            }
        }
        field(stringResource(R.string.name), state.name) { model.onIntent(NameChanged(it)) }
        field(stringResource(R.string.metaadmin_url), state.url) { model.onIntent(ProviderUrlChanged(it)) }
        field(stringResource(R.string.metaadmin_auth_header), state.description) { model.onIntent(DescriptionChanged(it)) }
        // A missing name or URL comes back as a StatusError whose code is mapped to a local text
        // below.
        TextButton({ model.onIntent(SaveProvider) }) { Text(stringResource(R.string.metaadmin_add_provider)) }
        (state.status as? StatusError)?.let { error ->
            Text(when (error.code) {
                MetadataErrorCode.CustomMetadataProviderNameRequired -> stringResource(R.string.metaadmin_name_required)
                MetadataErrorCode.CustomMetadataProviderUrlRequired -> stringResource(R.string.metaadmin_url_required)
                else -> error.message ?: ""
            }, color = MaterialTheme.colorScheme.error)
        }
        // Confirming sends ConfirmDelete and then DismissDelete, so the dialog closes right
        // afterwards; dismissing sends only DismissDelete.
        state.pendingDelete?.let { pending ->
            confirm(stringResource(R.string.metaadmin_delete_confirm, pending.provider.name), stringResource(R.string.delete),
                { model.onIntent(ConfirmDelete); model.onIntent(DismissDelete) }, { model.onIntent(DismissDelete) })
        }
    }

    // The metadata utilities: the way to tags, genres and custom metadata providers.
    @Composable
    private fun metadataUtils(backStack: NavBackStack<ShelfNavKey>) {
        TextButton({ backStack.add(Tag.INSTANCE) }) { Text(stringResource(R.string.metaadmin_tags)) }
        TextButton({ backStack.add(Genre.INSTANCE) }) { Text(stringResource(R.string.metaadmin_genres)) }
        TextButton({ backStack.add(CustomMetadata.INSTANCE) }) { Text(stringResource(R.string.metaadmin_metadata_providers)) }
    }

    // One row of a names list: the name, its rename and delete actions (ItemMenuAction), tagged with the name.
    @Composable
    private fun nameRow(name: String, onAction: (ItemMenuAction) -> Unit) {
        // One button per ItemMenuAction entry, in declaration order: Rename is labelled rename and
        // any other entry delete, and the tag joins action and name, as in "Rename Fiction".
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(name, Modifier.weight(1f))
            ItemMenuAction.entries.forEach { action ->
                TextButton({ onAction(action) }, Modifier.testTag("$action $name")) {
                    Text(stringResource(if (action == ItemMenuAction.Rename) R.string.metaadmin_rename else R.string.delete))
                }
            }
        }
    }

    // the server's tags, one renamed or deleted after confirmation.
    @Composable
    private fun tags(model: ListViewModel) {
        val value by model.uiState.collectAsState()
        val state = value as NamesUiState
        title(R.string.metaadmin_tags)
        val refresh = remember(model) { NamesRefresh(model, 13) }
        TextButton({ refresh.invoke() }) { Text(stringResource(R.string.metaadmin_refresh)) }
        // Rename starts a rename draft from this name; any other action asks to delete it.
        state.names.forEach { name ->
            nameRow(name) { if (it == ItemMenuAction.Rename) model.handleEvent(StartRename(name)) else model.handleEvent(RequestDelete(name)) }
        }
        when (val dialog = state.dialog) {
            is RenameDialog -> confirm(stringResource(R.string.metaadmin_rename_tag), stringResource(R.string.metaadmin_rename),
                { model.handleEvent(ConfirmRename) }, { model.handleEvent(DismissDialog) }) {
                field(stringResource(R.string.genre_new_name), state.draftName) { model.handleEvent(DraftChanged(it)) }
                ValidationMessageComposable((2).toByte(), state.draftName.isBlank()).invoke(currentComposer, 0)
            }
            is DeleteDialog -> confirm(stringResource(R.string.metaadmin_delete_confirm, dialog.name ?: ""), stringResource(R.string.delete),
                { model.handleEvent(ConfirmDelete) }, { model.handleEvent(DismissDialog) })
        }
    }

    // the server's genres, one renamed or deleted after confirmation; the list reloads on Refresh.
    @Composable
    private fun genres(model: StateViewModel) {
        // This model's intents carry the genre actions: a row's Rename sends SearchChanged with
        // the name, its other action sends FilterChanged, and state.filter then selects the
        // dialog.
        val state by model.stateFlow.collectAsState()
        title(R.string.metaadmin_genres)
        TextButton({ model.handleIntent(RefreshRequested) }) { Text(stringResource(R.string.metaadmin_refresh)) }
        state.items.forEach { name ->
            nameRow(name) { if (it == ItemMenuAction.Rename) model.handleIntent(SearchChanged(name)) else model.handleIntent(FilterChanged(name)) }
        }
        // A SearchFilter opens the rename dialog, a UriFilter opens the delete confirmation naming
        // dialog.uri, and any other value draws none; every way out of either dialog sends
        // ClearRequested.
        when (val dialog = state.filter) {
            is SearchFilter -> AlertDialog({ model.handleIntent(ClearRequested) },
                confirmButton = { TextButton({ model.handleIntent(SubmitRequested); model.handleIntent(ClearRequested) }) { Text(stringResource(R.string.metaadmin_rename)) } },
                dismissButton = { TextButton({ model.handleIntent(ClearRequested) }) { ComposeContentLambda(0).invoke(this, currentComposer, 0) } },
                title = { EditActionLabels((16).toByte()).invoke(currentComposer, 0) },
                text = {
                    Column {
                        // The new name is state.selected, updated through SortChanged on each
                        // keystroke; submitting sends SubmitRequested before ClearRequested closes
                        // the dialog.
                        OutlinedTextField(state.selected, { model.handleIntent(SortChanged(it)) }, Modifier.fillMaxWidth(),
                            label = { EditActionLabels((17).toByte()).invoke(currentComposer, 0) }, singleLine = true)
                        ValidationMessageComposable((1).toByte(), state.selected.isBlank()).invoke(currentComposer, 0)
                    }
                })
            is UriFilter -> confirm(stringResource(R.string.metaadmin_delete_confirm, dialog.uri), stringResource(R.string.delete),
                { model.handleIntent(OpenRequested); model.handleIntent(ClearRequested) }, { model.handleIntent(ClearRequested) })
        }
    }

    // the summary and list of the server's schedules.
    @Composable
    private fun scheduler(model: SchedulerViewModel) {
        val state by model.state.collectAsState()
        title(R.string.metaadmin_scheduler)
        // The summary stays null until the schedules load; the text gets the title, the active
        // count and the total as its arguments.
        state.summary?.let { Text(stringResource(R.string.metaadmin_schedule_summary, it.title, it.active, it.total)) }
        state.items.forEach { any ->
            val item = any as ScheduleUiItem
            Text(item.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
            // A blank detail shows the no-schedule text in its place.
            Text(item.detail.ifBlank { stringResource(R.string.metaadmin_no_schedule) })
            // NeverFired and LastAttemptFailed have their own texts, any other status uses the
            // last-fired text, and each is given lastFiredText as its argument.
            Text(stringResource(when (item.status) {
                FireStatus.NeverFired -> R.string.metaadmin_never_fired
                FireStatus.LastAttemptFailed -> R.string.metaadmin_last_failed
                else -> R.string.metaadmin_last_fired
            }, item.lastFiredText))
        }
    }
}
