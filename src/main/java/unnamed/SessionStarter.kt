/*
 * Copies the current text selection to the clipboard, optionally collapsing the selection first,
 * as a two-argument suspend step over a SelectionManager. invoke creates a fresh instance carrying
 * owner and clearFirst and runs invokeSuspend with Unit; the started flag makes a later run only
 * check its result and finish. Nothing is copied when the selection is collapsed, when the
 * transformation is masked, or when no clipboard is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.AnnotatedString

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SessionStarter(
    val owner: SelectionManager,
    val clearFirst: Boolean,
    completion: TaskContinuation?,
) : SuspendLambdaBase(2, completion),
    Callback2 {

    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as TaskContinuation?, p1 as CoroutineScope?) as SessionStarter).invokeSuspend(Unit)

    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation =
        SessionStarter(owner, clearFirst, completion)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        ResultChecks.throwOnFailure(result)
        val owner = this.owner
        // Stays null unless the checks below pass, and a null value skips the clipboard step.
        var selected: AnnotatedString? = null
        // Only a non-empty selection of unmasked text is taken.
        if (!TextRanges.isCollapsed(owner.currentValue().selection) && owner.transformation !is MaskedTransformation) {
            // Read before collapsing, so the copied text still reflects the original selection.
            selected = TextValues.selectedText(owner.currentValue())
            if (clearFirst) {
                // Collapse the selection to its end before handing the text on.
                val end = TextRanges.end(owner.currentValue().selection)
                // pack(end, end) gives an empty range at the old end; a selection 2..5 becomes
                // 5..5.
                val collapsed = SelectionManager.createValue(owner.currentValue().text, RangePacking.pack(end, end))
                owner.valueListener.onValueChanged(collapsed)
                owner.setHandleState(HandleMode.None)
            }
        }
        if (selected != null) {
            val clipboard = owner.clipboard
            if (clipboard != null) {
                val payload = ClipPayloads.from(selected)
                // Set before setClip so that a resumed run takes the early-return branch.
                started = true
                (clipboard as PlatformClipboard).setClip(payload)
            }
        }
        return Unit
    }
}
