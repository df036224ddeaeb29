package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

// Kotlin side of the notification settings screen: its state with named arguments, the server's rules as list items,
// and the repository calls that HomeViewModel's coroutines make with their own continuation.

typealias SettingsForm = Metafactory

typealias HomeState = AppriseNotificationSettingsUiState

// For named arguments (the lists come first only so that it differs from the Java constructor).
fun AppriseNotificationSettingsUiState(
    notificationRules: List<Any?> = emptyList(),
    notificationEvents: List<Any?> = emptyList(),
    state: BackupState = DefaultState.INSTANCE,
    apiState: ApiState = DefaultApiState.INSTANCE,
    savedSettings: Metafactory = Metafactory(),
    draftSettings: Metafactory = Metafactory(),
): AppriseNotificationSettingsUiState =
    HomeState(state, apiState, savedSettings, draftSettings, notificationRules, notificationEvents)

fun AppriseNotificationSettingsUiState.copy(
    state: BackupState = this.state,
    apiState: ApiState = this.apiState,
    savedSettings: Metafactory = this.savedSettings,
    draftSettings: Metafactory = this.draftSettings,
    notificationRules: List<Any?> = this.notificationRules,
    notificationEvents: List<Any?> = this.notificationEvents,
): AppriseNotificationSettingsUiState =
    HomeState(state, apiState, savedSettings, draftSettings, notificationRules, notificationEvents)

// The state with the rules of the settings the server answered a rule request with.
fun AppriseNotificationSettingsUiState.toModel(response: NotificationRuleResponse, resolver: RuleResolver) =
    copy(notificationRules = response.apprise.notificationRules.map { it.toUiModel(resolver) })

// A request on the settings failed; reason says why a rule test failed, when known.
data class ErrorInfo(val action: RuleAction, val message: String?, val reason: FailureReason?) : ApiState

// A rule as the rule form hands it over (NotificationRuleForms.toPayload), in the order of a rule on the server;
// a new rule has no id yet. NotificationRepository saves it as a RuleDraft.
data class ConfigPayload(
    val id: String?,
    val libraryId: String?,
    val eventName: String,
    val urls: List<String>,
    val titleTemplate: String = "",
    val bodyTemplate: String = "",
    val enabled: Boolean = true,
    val type: String? = null,
) {
    fun toRequest() = NotificationRuleRequest(eventName, urls, titleTemplate, bodyTemplate, enabled, type, libraryId)
}

typealias RuleDraft = ConfigPayload

// The rule form's fields under the names NotificationRuleForms reads: name the rule's id (null for a new one),
// label its library, address its event, entries its URLs, extra and detail its title and body templates, note
// its type.
class ConfigForm(
    @JvmField val name: String?,
    @JvmField val label: String?,
    @JvmField val address: String,
    @JvmField val entries: List<String>,
    @JvmField val extra: String,
    @JvmField val detail: String,
    @JvmField val enabled: Boolean,
    @JvmField val note: String?,
)

// The rule form's check (NotificationRuleForms.validate).
class ConfigValidation(@JvmField val invalid: Boolean)

// The rule mapper of one NotificationRepository call (kind tells which call); one per mapped list.
@Suppress("UNUSED_PARAMETER")
fun ResultMapper(repository: NotificationRepository, kind: Int) = RuleResolver()

// Turns the server's rules into list items, numbering them in the order it maps them.
class RuleResolver {
    private var position = 0

    fun toItem(rule: NotificationRuleDto): NotificationRuleItem {
        val type = NotificationRuleType.entries.firstOrNull { it.name == rule.type } ?: NotificationRuleType.info
        val url = rule.urls.joinToString("\n")
        return NotificationRuleItem(rule.id, rule.eventName, rule.enabled, position++, type, rule.titleTemplate,
            rule.bodyTemplate, url, rule.libraryId,
            NotificationRuleSnapshot(rule.id, rule.eventName, rule.eventName, null, url, rule.libraryId, rule.enabled, rule.createdAt))
    }
}

fun NotificationRuleDto.toUiModel(resolver: RuleResolver): NotificationRuleItem = resolver.toItem(this)

@Suppress("UNCHECKED_CAST")
val HomeViewModel.state: MutableStateFlow<AppriseNotificationSettingsUiState>
    get() = stateFlow as MutableStateFlow<AppriseNotificationSettingsUiState>

// SettingsUpdateCoroutine's load: the settings from the server, or the error state.
fun NotificationRepository.loadHome(completion: Continuation<Any?>): Any? =
    (suspend { fetchConfigSafely() }).startCoroutineUninterceptedOrReturn(completion)

// SettingsUpdateCoroutine's save: the draft saved and the settings reloaded.
fun NotificationRepository.refreshHome(state: AppriseNotificationSettingsUiState, completion: Continuation<Any?>): Any? =
    (suspend { saveGlobalSettings(state) }).startCoroutineUninterceptedOrReturn(completion)
