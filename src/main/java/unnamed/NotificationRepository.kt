package unnamed

class NotificationRepository(private val api: ServerApi, private val formatter: ItemApiClient) {

    suspend fun fetchItem(id: String): Result<Any?> = api.loadItem(id)

    // ── Library ──────────────────────────────────────────────────────────────

    suspend fun fetchLibrary(): LibraryUiState =
        api.fetchLibraryRaw().fold(
            onSuccess = { buildLibrary(it) },
            onFailure = { LibraryUiState(state = ErrorDetail(it.message)) },
        )

    private fun buildLibrary(response: LibraryResponse): LibraryUiState {
        // Falls back to a fixed base when the client's base URL can't be parsed. The result is
        // parsed again below, with HOME_URL as the last resort.
        val base = AppFunctions.parseSiteUrl(AudiobookSyncClient.baseUrl)?.url ?: "https://server.example/"
        val baseSiteUrl = AppFunctions.parseSiteUrl(base) ?: SiteUrl.HOME_URL
        // Sorts newest first by timestamp. The sort is stable, so items with equal timestamps keep
        // the order the server sent them in.
        val items = response.items.withIndex().sortedByDescending { it.value.timestamp }.map { (_, item) ->
            val meta = item.meta
            // A blank title falls back to the item's name.
            val title = meta.title.ifBlank { item.name }
            // A missing, blank or unparseable origin resolves against the server base instead.
            val origin = AppFunctions.parseSiteUrl(item.origin.orEmpty()) ?: baseSiteUrl
            // Absolute http(s) URLs are kept as they are. Anything else is treated as a path under
            // the origin.
            val url = if (item.url.startsWith("http://") || item.url.startsWith("https://"))
                item.url else origin.buildUri(item.url, null)
            // Trailing slashes are trimmed so that "books/1/" and "books/1" both give
            // "books/1/cover".
            val coverRaw = item.url.trimEnd('/') + "/cover"
            val cover = if (coverRaw.startsWith("http://") || coverRaw.startsWith("https://"))
                coverRaw else baseSiteUrl.buildUri(coverRaw, null)
            LibraryListItem(
                id = item.id,
                title = title,
                originalName = item.name,
                author = item.author,
                chapterCount = item.chapters.size,
                flag = meta.flag,
                addedAt = formatter.formatDateTime(item.timestamp, true),
                url = url,
                coverUrl = cover,
                description = meta.description?.takeIf { it.isNotBlank() },
                subtitle = meta.subtitle?.takeIf { it.isNotBlank() },
                chapters = item.chapters.withIndex().sortedByDescending { it.index }.map { (_, ch) ->
                    FeedChapter(
                        id = ch.id,
                        title = ch.title,
                        date = ch.date?.toLongOrNull()
                            ?.let { formatter.formatDateTime(it, true) }
                            ?: ch.date?.takeIf { it.isNotBlank() },
                    )
                },
            )
        }
        return LibraryUiState(state = IdleState, filters = NoFilters, items = items)
    }

    // ── Notification config ───────────────────────────────────────────────────

    suspend fun fetchConfigSafely(): AppriseNotificationSettingsUiState =
        fetchConfig().getOrElse {
            AppriseNotificationSettingsUiState(state = ErrorDetail(it.message))
        }

    suspend fun fetchConfig(): Result<AppriseNotificationSettingsUiState> =
        api.fetchConfigDto().map { dto ->
            val resolver = ResultMapper(this, 3)
            val settings = dto.apprise
            // The saved and draft forms start out identical, so saveGlobalSettings sees no change
            // until the draft is edited.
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
        // A draft without an id is a new rule; one with an id updates that rule.
        val result = if (draft.id == null)
            api.createRule(draft.toRequest())
        else
            api.updateRule(draft.id, draft.toRequest())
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
        rule: StageInput,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleTest
        return api.testRule(rule.id).fold(
            onSuccess = { state.copy(apiState = ActionInfo(action)) },
            onFailure = { e ->
                val reason = when ((e as? HttpException)?.code) {
                    // Only 400 and 500 map to a reason. Other statuses and errors that are not
                    // HTTP errors give a null reason.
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
        rule: StageInput,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleEnable
        return api.enableRule(rule.id, EnableRequest(rule.id)).fold(
            onSuccess = {
                state.toModel(it, ResultMapper(this, 0))
                    .copy(state = IdleState, apiState = ActionInfo(action))
            },
            onFailure = { state.copy(apiState = ErrorInfo(action, it.message, null)) },
        )
    }

    suspend fun deleteNotificationRule(
        state: AppriseNotificationSettingsUiState,
        rule: StageInput,
    ): AppriseNotificationSettingsUiState {
        val action = RuleAction.NotificationRuleDelete
        return api.deleteRule(rule.id).fold(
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
        // An unchanged draft sends no request and only clears the action state.
        if (saved == draft) return state.copy(apiState = NoApiState)
        // The draft fields must hold integers. Otherwise toInt throws before any request is sent.
        val payload = SavePayload(
            minify = draft.minify.trim().toInt(),
            remove = draft.remove.trim().toInt(),
            appVersion = draft.appVersion.trim(),
        )
        val saveResult = api.saveGlobalSettings(payload)
        if (saveResult.isFailure) {
            // On failure the current state, including the unsaved draft, is kept.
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
