/*
 * Launches the toggle action on the given scope when the press starts and suspends until the press
 * ends. It then launches the update with the release result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ToggleFlowHandler(
    flowManager: CoroutineScope,
    viewModel: ViewModelState,
    context: BoxContext,
    pressScope: PressReleaseScope,
    position: PressPosition
) {
    flowManager.launch { FlowToggleAction(viewModel, position, context) }
    val released = pressScope.awaitRelease()
    flowManager.launch { ToggleUpdate(viewModel, released, context) }
}
