/*
 * Runs one of eight coroutine bodies, chosen by the variant byte, as a two-argument suspend lambda
 * over a coroutine scope. invoke builds a fresh copy bound to the given completion through create
 * and starts it with Unit; create carries over the source and, for variant 5, the query, key and
 * count. Variants 0 to 4, 6 and 7 take a view model's MutableStateFlow, fetch a new state from its
 * repository or connection and publish it. Variant 5 fetches through a connection client and
 * yields the key paired with the Result. Across a suspension the step's locals live in store,
 * first, second and index, and resumed tells invokeSuspend whether it is starting or continuing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class MultiStepCoroutine : SuspendLambda, FlowFunction2 {

    /**
     * Saved across a suspension: the MutableStateFlow being updated in the state variants, or the
     * request key in variant 5. It is written before each call that may suspend.
     */
    var store: Any? = null
    /**
     * False until the first call that may suspend. invokeSuspend reads it to choose between
     * starting and continuing, so it is set just before each such call.
     */
    var resumed: Boolean = false
    /**
     * Selects the body in create and invokeSuspend: 5 for the connection fetch, the other values
     * for the view model types.
     */
    val variant: Byte
    /**
     * The object the body works on: a view model for the state variants, a ConnectionCoroutine for
     * variant 5. create passes it unchanged, so every copy targets the same object.
     */
    val source: Any?
    var first: Any? = null
    /**
     * In variant 5 this is the query string. In the others it is the state value read before the
     * fetch, used on resume as the expected value for compareAndSet.
     */
    var second: Any? = null
    /**
     * In variant 5 this is the count passed to fetch. In the others it is the loop counter saved
     * across a suspension.
     */
    var index: Int = 0

    /**
     * Builds variant 5 only, holding the key, query and count that the client's fetch will
     * receive.
     */
    constructor(
        first: String,
        source: ConnectionCoroutine,
        second: String,
        index: Int,
        completion: FlowContinuation
    ) : super(2, completion) {
        this.variant = 5
        this.first = first
        this.source = source
        this.second = second
        this.index = index
    }

    /**
     * Builds every other variant. The source must be the view model type that the given variant
     * casts it to, or invokeSuspend throws ClassCastException.
     */
    constructor(source: StatefulViewModel, completion: FlowContinuation, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.source = source
    }

    /**
     * Each call gets a new instance from create, so one lambda object can be invoked many times
     * without sharing suspension state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as FlowContinuation
        return (create(completion, scope) as MultiStepCoroutine).invokeSuspend(Unit)
    }

    /**
     * The scope passed as value is ignored. Variant 5 copies first, second and index from this
     * instance, so those must still hold the key, query and count.
     */
    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation {
        val source = this.source
        return when (variant.toInt()) {
            0 -> MultiStepCoroutine(source as RefreshViewModel, completion, 0)
            1 -> MultiStepCoroutine(source as ConfigViewModel, completion, 1)
            2 -> MultiStepCoroutine(source as SelectionViewModel, completion, 2)
            3 -> MultiStepCoroutine(source as OptionsViewModel, completion, 3)
            4 -> MultiStepCoroutine(source as ListViewModel, completion, 4)
            5 -> MultiStepCoroutine(first as String, source as ConnectionCoroutine, second as String, index, completion)
            // Any other variant byte, negative ones included, falls to the last branch and becomes
            // 7 with a SummaryViewModel source.
            6 -> MultiStepCoroutine(source as DetailViewModel, completion, 6)
            else -> MultiStepCoroutine(source as SummaryViewModel, completion, 7)
        }
    }

    // Except for variant 5, each variant loads a new value and compare-and-sets it into
    // the view model's state, retrying while the state changed in between.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit unless the fetch suspends, so Unit is the lambda's result once the new state
        // has been published.
        var outcome: Any? = Unit
        // Starts at 0 and is only carried through index across a suspension.
        var i = 0
        val source = this.source
        when (variant.toInt()) {
            0 -> {
                val wasResumed = resumed
                val viewModel: RefreshViewModel
                val state: MutableStateFlow<Any?>
                // Continuing after a suspension: the saved flow, view model and expected value are
                // restored, and the value the fetch resumed with is offered to the state. Every
                // state branch below follows the same pattern.
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as RefreshViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    // Compares with equals against the value read before the fetch. If another
                    // writer changed the state meanwhile, this fails, and the loop below reads the
                    // newer state and fetches again.
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as RefreshViewModel
                    // On first entry the flow comes from the view model. The cast lets the generic
                    // compareAndSet accept whatever refresh returns.
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val repository = viewModel.repository
                    // All resume data is stored before resumed is set and before the call, because
                    // the call may suspend and later resume this same object.
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = repository.refresh(this)
                    // A suspended fetch hands control back; the fetched value arrives later as
                    // result in a new invokeSuspend call.
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    // Worked case: the state is A and refresh returns B, but another writer set C
                    // meanwhile. compareAndSet(A, B) fails, so the loop reads C, fetches D and
                    // publishes D if C is still current.
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            1 -> {
                val wasResumed = resumed
                val viewModel: ConfigViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as ConfigViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as ConfigViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    // Throws ClassCastException if the state holds anything other than a
                    // ConfigState. The same value is passed to refresh and kept as the expected
                    // value.
                    val current = value as ConfigState
                    val repository = viewModel.repository
                    val config = viewModel.config
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = repository.refresh(current, config, this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            2 -> {
                val wasResumed = resumed
                val viewModel: SelectionViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as SelectionViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as SelectionViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val current = value as SelectionState
                    // The ids are taken from the state read in this pass, so a retry after a lost
                    // compareAndSet fetches with the newer selection.
                    val ids: Set<*> = current.selection.ids
                    val repository = viewModel.repository
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = repository.refresh(current, ids, this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            3 -> {
                val wasResumed = resumed
                val viewModel: OptionsViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as OptionsViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as OptionsViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val repository = viewModel.repository
                    // config is read again on each pass, so a retry uses the view model's config
                    // as it is at that moment.
                    val config = viewModel.config
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = repository.refresh(config, this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            4 -> {
                val wasResumed = resumed
                val viewModel: ListViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as ListViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as ListViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val repository = viewModel.repository
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = repository.refresh(this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
            5 -> {
                val wasResumed = resumed
                val key: String
                val response: Result<*>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume only the key is needed; the client, query and count were used by
                    // the call that suspended.
                    key = store as String
                    throwOnFailure(result)
                    // A resumed value and a direct return are both the call's Result, kept as it is.
                    response = result as Result<*>
                } else {
                    throwOnFailure(result)
                    key = first as String
                    // Throws ClassCastException unless the source's client is a ConnectionClient.
                    val client = (source as ConnectionCoroutine).client as ConnectionClient
                    val query = second as String
                    val count = index
                    // Stored before the call, because a suspended fetch resumes through the other
                    // branch, which reads the key only from store.
                    store = key
                    resumed = true
                    val raw = client.fetch(query, key, count, this)
                    if (raw === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    response = raw as Result<*>
                }
                // Whatever Result the fetch produced is returned inside the Pair without being
                // unwrapped, so the caller sees which key it belongs to.
                return Pair(key, response)
            }
            6 -> {
                val wasResumed = resumed
                val viewModel: DetailViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as DetailViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as DetailViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    // Unlike the repository variants, the new state comes from the connection and
                    // is keyed by the view model's id, read again on each pass.
                    val connection = viewModel.connection
                    val id = viewModel.id
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    val next = connection.loadDetail(id, this)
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
                val viewModel: SummaryViewModel
                val state: MutableStateFlow<Any?>
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    i = index
                    val expected = second
                    viewModel = first as SummaryViewModel
                    state = store as MutableStateFlow<Any?>
                    throwOnFailure(result)
                    if (state.compareAndSet(expected, result)) {
                        return outcome
                    }
                } else {
                    throwOnFailure(result)
                    viewModel = source as SummaryViewModel
                    state = viewModel.state as MutableStateFlow<Any?>
                }
                while (true) {
                    val value = state.value
                    val repository = viewModel.repository
                    store = state
                    first = viewModel
                    second = value
                    index = i
                    resumed = true
                    // Same retry loop as the other state variants, but loadSummary takes no input
                    // from the current state.
                    val next = repository.loadSummary(this)
                    if (next === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    if (state.compareAndSet(value, next)) break
                }
                return outcome
            }
        }
    }
}
