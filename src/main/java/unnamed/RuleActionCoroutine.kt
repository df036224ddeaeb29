package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// HomeViewModel's rule coroutines: variant 0 saves an added rule, 1 a changed one, 2 deletes a removed one;
// the screen state takes the repository's result.
@Suppress("UNUSED_PARAMETER")
class RuleActionCoroutine(
    private val viewModel: HomeViewModel,
    private val rule: Any?,
    completion: FlowContinuation?,
    private val variant: Byte,
) : FlowFunction2 {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as FlowContinuation)

    private suspend fun run() {
        val state = viewModel.state
        val repository = viewModel.repository
        state.value = when (variant.toInt()) {
            2 -> repository.deleteNotificationRule(state.value, rule as NotificationRuleItem)
            else -> repository.saveNotificationRule(state.value, rule as RuleDraft)
        }
    }
}
