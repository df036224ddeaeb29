/*
 * Turns server notification calls into immutable AppriseNotificationSettingsUiState values. The
 * repository stores no state: each method takes the caller's state, calls ServerApi and folds the
 * Result into a new state, recording the RuleAction in apiState. Loading splits the settings DTO
 * into a saved and a draft SettingsForm, plus rule and event lists. Rule changes merge the server
 * response into the existing state through toModel. Saving global settings reloads the whole
 * config afterwards.
 */
package unnamed

class NotificationRepository(private val api: ServerApi, private val formatter: ItemApiClient) {

    // ── Notification config ───────────────────────────────────────────────────

    suspend fun fetchConfigSafely(): AppriseNotificationSettingsUiState =
        fetchConfig().getOrElse {
            // Failures never propagate from here. The message goes into an ErrorDetail state, and
            // all other fields keep the constructor's defaults.
            AppriseNotificationSettingsUiState(state = ErrorDetail(it.message))
        }

    suspend fun fetchConfig(): Result<AppriseNotificationSettingsUiState> =
        api.getNotifications().map { dto ->
            val resolver = ResultMapper(this, 3)
            val settings = dto.apprise
            // Saved and draft are built from identical values. saveGlobalSettings compares them
            // with ==, so no save is sent until the draft is edited.
            val savedSettings = SettingsForm(
                settings.appVersion ?: "",
                settings.minify.toString(),
                settings.remove.toString(),
            )
            val draftSettings = SettingsForm(
                settings.appVersion ?: "",
                settings.minify.toString(),
                settings.remove.toString(),
            )
            val rules = settings.notificationRules.map { it.toUiModel(resolver) }
            val events = dto.event.events.map { ev ->
                EventItem(
                    label = ev.label,
                    emoji = ev.emoji,
                    description = ev.description,
                    rateLimit = ev.throttle.rateLimit,
                    lastNotified = ev.throttle.lastNotified,
                    title = ev.defaults.title,
                    body = ev.defaults.body,
                )
            }
            AppriseNotificationSettingsUiState(
                state = IdleState,
                apiState = NoApiState,
                savedSettings = savedSettings,
                draftSettings = draftSettings,
                notificationRules = rules,
                notificationEvents = events,
            )
        }

    suspend fun saveNotificationRule(
        state: AppriseNotificationSettingsUiState,
        draft: RuleDraft,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRule
        // A draft with no id is a new rule and goes to create. Otherwise the same request body
        // patches the rule with that id.
        val result = if (draft.id == null)
            api.createNotification(draft.toRequest())
        else
            api.patchNotificationRule(draft.id, draft.toRequest())
        // On success the response replaces rule data via toModel and state returns to IdleState.
        // On failure the rest of the state is kept and only an error with no reason is recorded.
        return result.fold(
            onSuccess = {
                state.toModel(it, ResultMapper(this, 1))
                    .copy(state = IdleState, apiState = ActionInfo(action))
            },
            onFailure = { state.copy(apiState = ErrorInfo(action, it.message, null)) },
        )
    }

    suspend fun testNotificationRule(
        state: AppriseNotificationSettingsUiState,
        rule: NotificationRuleItem,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleTest
        return api.testNotificationRule(rule.id).fold(
            onSuccess = { state.copy(apiState = ActionInfo(action)) },
            onFailure = { e ->
                val reason = when ((e as? ApiStatusException)?.code) {
                    400 -> FailureReason.AppriseNotConfigured
                    500 -> FailureReason.DeliveryFailed
                    else -> null
                }
                state.copy(apiState = ErrorInfo(action, e.message, reason))
            },
        )
    }

    suspend fun enableNotificationRule(
        state: AppriseNotificationSettingsUiState,
        rule: NotificationRuleItem,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleEnable
        // Toggles the rule by sending the inverse of its current flag. A rule with enabled = true
        // sends enabled = false.
        return api.modifyNotificationRule(rule.id, UpdateNotificationRuleRequest(enabled = !rule.enabled)).fold(
            onSuccess = {
                state.toModel(it, ResultMapper(this, 0))
                    .copy(state = IdleState, apiState = ActionInfo(action))
            },
            onFailure = { state.copy(apiState = ErrorInfo(action, it.message, null)) },
        )
    }

    suspend fun deleteNotificationRule(
        state: AppriseNotificationSettingsUiState,
        rule: NotificationRuleItem,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleDelete
        return api.deleteNotificationRule(rule.id).fold(
            onSuccess = {
                state.toModel(it, ResultMapper(this, 2))
                    .copy(state = IdleState, apiState = ActionInfo(action))
            },
            onFailure = { state.copy(apiState = ErrorInfo(action, it.message, null)) },
        )
    }

    suspend fun saveGlobalSettings(
        state: AppriseNotificationSettingsUiState,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.GlobalSettings
        val saved = state.savedSettings
        val draft = state.draftSettings
        // An unchanged draft sends no request and just clears apiState.
        if (saved == draft) return state.copy(apiState = NoApiState)
        // toInt runs outside any Result. A non-numeric delay or timeout, such as "5s", throws
        // NumberFormatException out of this method before any request is made.
        val payload = SavePayload(
            minify = draft.delay.trim().toInt(),
            remove = draft.timeout.trim().toInt(),
            appVersion = draft.url.trim(),
        )
        val saveResult = api.updateNotificationSettings(payload)
        // The returned state keeps the unsaved draft, so the edits are not lost when the save
        // fails.
        if (saveResult.isFailure) {
            return state.copy(
                apiState = ErrorInfo(action, saveResult.exceptionOrNull()?.message, null)
            )
        }
        // Reload the configuration so the saved values become the new baseline
        return fetchConfig().fold(
            onSuccess = { it.copy(apiState = ActionInfo(action)) },
            onFailure = { state.copy(apiState = ErrorInfo(action, it.message, null)) },
        )
    }
}
