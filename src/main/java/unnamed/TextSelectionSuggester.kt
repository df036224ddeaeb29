/*
 * Asks a TextClassifier to suggest a selection inside range within text, and returns the selected
 * start and end wrapped in mv6. On SDK 31 and above, when the suggestion carries a
 * TextClassification, it builds a result with controller.buildResult and, after lock.e, stores
 * that result in classificationState, calling lock.g(null) in a finally block. Otherwise it passes
 * the selection to controller.classify and returns when that completes. create hands the
 * classifier over through the state field, and resumeLabel together with the saved fields carry
 * the selection and classification across suspensions.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class TextSelectionSuggester(
    val range: Long,
    completion: FlowContinuation,
    val config: SelectionController,
    val text: CharSequence,
) : SuspendLambdaBase(2, completion), Function2<TextClassifier, FlowContinuation, Any?> {
    var stateFlow: ze4? = null
    var owner: SelectionController? = null
    var selectionOffset: Long = 0L
    /**
     * 0 means the first run, 1 means resumed from lock.e with state holding the classification,
     * and 2 means resumed from controller.classify; any other value leads to illegalState.
     */
    var resumeLabel: Byte = 0
    var state: Any? = null

    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation {
        val c = TextSelectionSuggester(range, completion, config, text)
        // state first holds the TextClassifier passed to invoke; label 0 reads it from there and
        // later reuses the field for the classification.
        c.state = value
        return c
    }

    override fun invoke(p1: TextClassifier, p2: FlowContinuation): Any? = (create(p2, p1) as TextSelectionSuggester).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val selected: Long
        val controller: SelectionController
        val lock: ze4
        val classification: TextClassificationResult
        when (resumeLabel.toInt()) {
            0 -> {
                result.throwOnFailure()

                val classifier = this.state as TextClassifier
                val requested = range
                val start = mv6.f(requested)
                val end = mv6.e(requested)
                val builder = TextSelection.Request.Builder(text, start, end)
                controller = config
                val localizedBuilder = builder.setDefaultLocales(controller.defaultLocales())
                val sdk = Build.VERSION.SDK_INT
                // ui4.o is applied to the builder only on SDK 31 and above, the same level that
                // decides below whether the suggestion's own classification is used.
                if (sdk >= 31) {
                    ui4.o(localizedBuilder)
                }
                val selection = classifier.suggestSelection(localizedBuilder.build())
                // ua7.i combines the suggested start and end indices into the single Long that is
                // saved across suspensions and returned at the end.
                selected = ua7.i(selection.selectionStartIndex, selection.selectionEndIndex)

                // Without a classification attached to the selection it is classified separately.
                if (sdk < 31 || selection.textClassification == null) {
                    this.selectionOffset = selected
                    this.resumeLabel = 2
                    if (controller.classify(text, selected, classifier, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Whether classify suspends or not, the coroutine's result is mv6(selected),
                    // not the value that classify returns.
                    return mv6(selected)
                }

                val textClassification = selection.textClassification
                classification = controller.buildResult(text, selected, textClassification)
                lock = controller.lock
                // Everything needed after lock.e is saved before the call, so that label 1 can
                // restore the controller, the lock, the classification and the selection.
                this.state = classification
                this.stateFlow = lock
                this.owner = controller
                this.selectionOffset = selected
                resumeLabel = 1
                if (lock.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                selected = selectionOffset
                controller = owner as SelectionController
                lock = stateFlow as ze4
                classification = state as TextClassificationResult
                result.throwOnFailure()
            }

            2 -> {
                selected = selectionOffset
                result.throwOnFailure()
                return mv6(selected)
            }

            else -> {
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The try/finally makes lock.g(null) run even if setting classificationState throws. Both
        // the direct path and the resume at label 1 reach this point.
        try {
            controller.classificationState.value = classification
        } finally {
            lock.g(null)
        }
        return mv6(selected)
    }
}
