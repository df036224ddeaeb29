/*
 * Runs the cover upload as a resumable state machine: the first entry updates the editor state and
 * starts the repository load, and a resumption picks up the load's result. The active flag tells
 * the two entries apart, and captured keeps the state flow across the suspension. On both paths
 * the loaded state goes through EditorStateMapper.finishLoading into the flow.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

// The cover upload (ActionCoroutine kind 8, moved out unchanged): the picture at the URI, read through the content
// resolver, uploaded as the item's cover; the editor shows the cover working meanwhile.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "UNCHECKED_CAST")
class CoverUploadCoroutine(first: Any?, second: Any?, third: Any?, completion: ContinuationRef?, val kind: Byte) :
    SuspendLambdaBase(2, completion), Callback2 {
    /**
     * sink holds the picture's Uri, payload the ContentResolver and source the EditorViewModel.
     */
    var sink: Any? = second
    val payload: Any? = third
    var source: Any? = first
    var captured: Any? = null
    var active: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as ContinuationRef, value) as CoverUploadCoroutine).invokeSuspend(Unit)

    /**
     * The value is ignored; the copy carries the same three inputs with kind 8.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef = CoverUploadCoroutine(source, sink, payload, completion, 8)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
                val model = source as EditorViewModel
                val state: MutableStateFlow<Any?>
                val loaded: Any?
                if (active) {
                    state = captured as MutableStateFlow<Any?>
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = model.uiState
                    // compareAndSet retries until no other writer changed the state between the
                    // read and the swap, so concurrent updates are not lost.
                    while (true) {
                        val value = flow.value
                        if (flow.compareAndSet(
                                value,
                                EditItemUiState.copy(
                                    value as EditItemUiState, null, null, null, null, null, null, null, null, null, null, null,
                                    null, false, true, false, null, null, 65011711
                                )
                            )
                        ) {
                            break
                        }
                    }
                    state = model.uiState
                    val repository = model.repository
                    val currentState = state.value as EditItemUiState
                    val uri = sink as Uri
                    val resolver = payload as ContentResolver
                    val settings = model.settings
                    captured = state
                    // Set before the call so that, if load suspends and later resumes this
                    // coroutine, the result branch above is taken.
                    active = true
                    loaded = repository.load(currentState, uri, resolver, settings, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Reached on both paths; a failed load throws from throwOnFailure and never writes
                // the state.
                val finished = EditorStateMapper.finishLoading(loaded as EditItemUiState)
                state.value = finished
                return Unit
    }
}
