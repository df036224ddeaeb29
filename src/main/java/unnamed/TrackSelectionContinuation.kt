/*
 * Restricted suspend lambda that follows one selected pointer through a gesture. Each round awaits
 * a Main-pass event, checks whether the gesture should end, awaits the Final-pass event, and then
 * updates the shared refs. The refs are the caller's view of the outcome: session turns true on an
 * event of type 2, selectedRef moves to another pressed pointer when the tracked one lifts, and
 * pendingRef holds the tracked pointer's latest change. The scope, changed, result and caseIndex
 * fields carry locals across each suspension.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEventPass

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
final class TrackSelectionContinuation(
	private val session: Ref.BooleanRef,
	private val selectedRef: Ref.ObjectRef<Any?>,
	private val pendingRef: Ref.ObjectRef<Any?>,
	completion: Continuation?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	private var scope: Any? = null
	var changed = 0
	var result: PointerEventState? = null
	/**
	 * Resume label: 0 for a fresh start, 1 after the Main-pass await, 2 after the Final-pass
	 * await.
	 */
	var caseIndex: Byte = 0

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as PointerEventHandlerScope) as TrackSelectionContinuation).invokeSuspend(Unit)
	}

	/**
	 * Each new instance receives the same Ref objects, so every run writes to the caller's shared
	 * holders.
	 */
	override fun create(completion: Continuation, value: Any?): Continuation {
		val continuation = TrackSelectionContinuation(session, selectedRef, pendingRef, completion)
		continuation.scope = value
		return continuation
	}

	// Repeats until all pointers are up or the gesture is cancelled, then returns Unit
	override fun invokeSuspend(p1: Any?): Any? {
		val label = caseIndex
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

		var consumed: Int
		var pointerEventState: PointerEventState? = null
		var finalScope: PointerEventHandlerScope? = null
		var finalResult: Any? = null
		var scope: PointerEventHandlerScope? = null
		var mainResult: Any? = null
		var step: Int
		// Restores the saved locals for the label being resumed. Any label other than 0, 1 or 2
		// throws.
		if (label != 0.toByte()) {
			if (label != 1.toByte()) {
				if (label != 2.toByte()) {
					throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				consumed = changed
				pointerEventState = result
				finalScope = this.scope as PointerEventHandlerScope
				ResultChecks.throwOnFailure(p1)
				finalResult = p1
				step = 2
			} else {
				consumed = changed
				scope = this.scope as PointerEventHandlerScope
				ResultChecks.throwOnFailure(p1)
				mainResult = p1
				step = 1
			}
		} else {
			ResultChecks.throwOnFailure(p1)
			scope = this.scope as PointerEventHandlerScope
			consumed = 0
			step = 0
		}
		while (true) {
			when (step) {
				0 -> {
					// The end flag is checked only at the start of a round. A round that sets it
					// still finishes its Final-pass await and ref updates before the lambda
					// returns Unit.
					if (consumed != 0) {
						return Unit
					}
					val currentScope = scope!!
					this.scope = currentScope
					result = null
					changed = consumed
					caseIndex = 1
					mainResult = currentScope.awaitPointerEvent(PointerEventPass.Main, this)
					if (mainResult === suspended) {
						return suspended
					}
					step = 1
				}

				1 -> {
					val currentScope = scope!!
					val event = mainResult as PointerEventState
					pointerEventState = event
					// Every change has gone up. An event with no changes also satisfies all and
					// ends the loop.
					if (event.changes.all { PointerChanges.changedToUpIgnoreConsumed(it) }) {
						consumed = 1
					}
					// The gesture also ends if any change is already consumed or lies outside the
					// node bounds widened by the extended touch padding.
					if (event.changes.any {
							it.isConsumed() || PointerChanges.isOutOfBounds(it, currentScope.node.boundsSize, currentScope.extendedTouchPadding())
						}) {
						consumed = 1
					}

					if (event.type == 2) {
						session.element = true
						consumed = 1
					}

					this.scope = currentScope
					result = event
					changed = consumed
					caseIndex = 2
					finalResult = currentScope.awaitPointerEvent(PointerEventPass.Final, this)
					if (finalResult === suspended) {
						return suspended
					}
					finalScope = currentScope
					step = 2
				}

				else -> {
					if ((finalResult as PointerEventState).changes.any { it.isConsumed() }) {
						consumed = 1
					}
					val selectedInput = selectedRef
					val lastEvent = pointerEventState!!
					// selectedRef.element must hold a PointerChange; any other value makes this
					// cast throw.
					val pointerUp = PointerEvents.isPointerUp(lastEvent, (selectedInput.element as PointerChange).id)
					val inputList = lastEvent.changes
					if (pointerUp) {
						// When the tracked pointer lifts, the first change still pressed becomes
						// both the new selection and the pending value. If no change is pressed,
						// the loop ends instead.
						val newInput = inputList.firstOrNull { it.pressed }
						if (newInput == null) {
							consumed = 1
						} else {
							selectedInput.element = newInput
							pendingRef.element = newInput
						}
					} else {
						// pendingRef becomes null when the tracked id is absent from this event.
						val output = inputList.firstOrNull { it.id == (selectedInput.element as PointerChange).id }
						pendingRef.element = output
					}
					scope = finalScope
					step = 0
				}
			}
		}
	}
}
