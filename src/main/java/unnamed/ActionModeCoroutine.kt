/*
 * Builds suspend lambdas that each run one coroutine step: observing a source, showing a floating
 * action-mode toolbar until a result completes, publishing a pending request while waiting for it,
 * and emitting a held value to a flow collector. The toolbar block either starts the action mode
 * directly or posts a show task, suspends on result.completion, and then tears everything down in
 * finally. The request block exposes the request through host.currentRequest only for the length
 * of the wait.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

fun observeBlock(source: StateSource, onChange: Function3<*, *, *, *>): suspend () -> Unit = {
    observe(SourceReader(source, 2), SourceCollector(onChange, source, null, 3))
}

/**
 * If startActionMode returns null, the block releases the session and returns at once, so the
 * try/finally teardown below never runs on that path.
 */
fun showToolbarBlock(toolbar: FloatingToolbar, request: ToolbarRequest): suspend () -> Unit = block@{
    val session = toolbar.session
    val view = toolbar.view
    val result = ToolbarResult()
    var callback = ToolbarCallback(
        result,
        ToolbarItemAction(toolbar, request, 0),
        ToolbarItemAction(toolbar, request, 1),
        view,
    )
    // The optional hook may replace the default callback; a null return keeps the default.
    val customize = toolbar.customizeCallback
    if (customize != null) {
        val customized = customize(callback)
        if (customized != null) {
            callback = customized
        }
    }
    // The action mode has to be started on the view's thread.
    if (Looper.myLooper() != view.handler?.looper) {
        // The show task is kept so the cleanup below can remove it from the view's
        // queue.
        val show = ToolbarTask(toolbar, callback, result, 0)
        toolbar.showTask = show
        view.post(show)
    } else {
        val mode = view.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
            ?: run {
                session.release()
                return@block
            }
        toolbar.actionMode = mode
    }
    try {
        // Suspends until the callback completes the result; cancellation also reaches the finally
        // block.
        result.completion.await()
    } finally {
        session.release()
        // Teardown mirrors the start path: off the view thread a hide task is posted, created once
        // and then reused through toolbar.hideTask.
        if (Looper.myLooper() != view.handler?.looper) {
            var hide = toolbar.hideTask
            if (hide == null) {
                hide = ViewTask(toolbar, 3)
                toolbar.hideTask = hide
            }
            view.post(hide)
        } else {
            toolbar.actionMode?.finish()
        }
        // Removing the show task covers a wait that ended before the posted show ran.
        val show = toolbar.showTask
        if (show != null) {
            view.removeCallbacks(show)
        }
        toolbar.actionMode = null
    }
}

fun awaitRequestBlock(host: RequestHost, request: PendingRequest): suspend () -> Unit = {
    val current = host.currentRequest
    try {
        // The value is set inside try, so finally resets it to null even if the await throws or is
        // cancelled.
        current.value = request
        request.completion.await()
    } finally {
        current.value = null
    }
}

fun emitPendingBlock(collector: FlowCollector<Any?>, lastValue: Ref.ObjectRef<Any?>): suspend () -> Unit = {
    val value = lastValue.element
    // The sentinel stands for a null value.
    collector.emit(if (value === NULL_SYMBOL) null else value)
    lastValue.element = null
}
