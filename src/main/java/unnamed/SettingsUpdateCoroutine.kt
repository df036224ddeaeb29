/*
 * Reloads a HomeViewModel's home state as a two-argument suspend lambda over a coroutine scope, in
 * one of two variants. invoke makes a fresh copy through create and starts it with Unit.
 * invokeSuspend reads the current state, asks the repository for a new one and publishes it with
 * compareAndSet, retrying whenever the state changed during the load. Variant 0 uses loadHome;
 * variant 1 first switches the state's apiState to the global settings and then uses refreshHome
 * with the current HomeState. Across a suspension, the flow, view model, expected value and
 * counter are kept in the fields, and resumed marks that the load has started.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SettingsUpdateCoroutine(
    homeViewModel: HomeViewModel,
    completion: FlowContinuation?,
    variant: Byte
) : SuspendLambda(2, completion), FlowFunction2 {

    /**
     * Both lateinit fields are set in the loop before resumed becomes true, so the resume path
     * never reads them uninitialised.
     */
    lateinit var stateFlow: MutableStateFlow<Any?>
    lateinit var viewModel: HomeViewModel
    /**
     * The state value read before the load; on resume it is the expected value for compareAndSet.
     */
    var previous: Any? = null
    var index: Int = 0
    var resumed: Boolean = false
    val variant: Byte = variant
    val homeViewModel: HomeViewModel = homeViewModel

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as FlowContinuation
        return (create(completion, scope) as SettingsUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation {
        val homeViewModel = this.homeViewModel
        // Any variant other than 0 becomes 1, so an unknown byte runs the global settings path.
        return when (variant.toInt()) {
            0 -> SettingsUpdateCoroutine(homeViewModel, completion, 0)
            else -> SettingsUpdateCoroutine(homeViewModel, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        // Starts as the constructor's view model. On resume it is replaced by the saved one, which
        // the loop wrote from this same value.
        var owner = homeViewModel
        var i = 0
        when (variant.toInt()) {
            0 -> {
                val wasResumed = resumed
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = previous
                    owner = viewModel
                    state = stateFlow
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    state = owner.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val repository = owner.repository
                    stateFlow = state
                    viewModel = owner
                    previous = value
                    index = i
                    resumed = true
                    val next = repository.loadHome(this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            else -> {
                val wasResumed = resumed
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = previous
                    owner = viewModel
                    state = stateFlow
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    // Switch the home screen to the global settings before reloading.
                    val homeState = owner.state
                    // Loops until the apiState change lands on an unchanged state, so a concurrent
                    // update is kept rather than overwritten. The switch runs only on first entry,
                    // not on resume or on a retry of the load.
                    while (true) {
                        val value = homeState.value
                        if (homeState.compareAndSet(value, value.copy(apiState = GlobalApiState(ApiStateKind.GlobalSettings)))) break
                    }
                    // The same state flow, cast so the generic compareAndSet below accepts
                    // refreshHome's result.
                    state = owner.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    // Throws ClassCastException if the state is not a HomeState. Because it is
                    // read after the switch, refreshHome sees apiState already set to
                    // GlobalSettings unless another writer changed it.
                    val current = value as HomeState
                    val repository = owner.repository
                    stateFlow = state
                    viewModel = owner
                    previous = value
                    index = i
                    resumed = true
                    val next = repository.refreshHome(current, this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    // Example: S1 is read and refreshHome returns S2, but S1 was replaced by S3
                    // meanwhile. compareAndSet fails, so S3 is read and refreshed again.
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
        }
    }
}
