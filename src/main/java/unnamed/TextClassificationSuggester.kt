/*
 * Each constructor fixes kind and decides what source and input hold, and invoke then casts param
 * to match. With kind 0, the sequence, delay and the TextClassifier param go to the classifier.
 * With kind 1, the layout source is read at delay, and vj1.l is called from 0 to that value with a
 * SheetCallback built from the range, the layout and the state.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class TextClassificationSuggester : suspend (Any?) -> Unit {
    val kind: Byte
    val source: Any
    val input: Any
    val delay: Long

    constructor(delay: Long, classifier: Classifier, sequence: CharSequence) {
        kind = 0
        source = classifier
        input = sequence
        this.delay = delay
    }

    constructor(layout: SpanLayoutSource, delay: Long, range: RangeHolder) {
        kind = 1
        source = layout
        this.delay = delay
        input = range
    }

    /**
     * param must match the constructor used, a TextClassifier for the first and a SourceState for
     * the second, or the cast throws.
     */
    override suspend fun invoke(param: Any?) {
        when (kind.toInt()) {
            0 -> {
                val q = param as TextClassifier
                val dz = source as Classifier
                val sequence = input as CharSequence
                dz.classify(sequence, delay, q)
            }
            else -> {
                val vs = source as SpanLayoutSource
                val q = param as SourceState
                val h = vs.valueAt(delay)
                val rh = input as RangeHolder
                val sh = SheetCallback(rh, vs, q, 7.toByte())
                vj1.l(0.0f, h, block = sh)
            }
        }
    }
}
