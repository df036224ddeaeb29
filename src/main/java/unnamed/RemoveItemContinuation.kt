/*
 * Suspend-lambda body for LibraryViewModel in which caseIndex picks one action on owner.handle:
 * remove the item (0), mark it finished (1), mark it unfinished (2) or reset its progress (3 or
 * any other value). The first pass starts the call. If the call suspends, the resumed pass reads
 * its result instead of calling again. Each case then updates owner.stateFlow with a compareAndSet
 * retry loop over LibraryUiState.copy. Removal changes state on success and on failure, while the
 * other three actions change state only on failure.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
final class RemoveItemContinuation(private val owner: LibraryViewModel,
	val itemId: String,
	completion: Continuation?,
	private val caseIndex: Byte) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

	/**
	 * Set just before the handle call starts, so the next invokeSuspend treats its argument as
	 * that call's return value rather than starting the call a second time.
	 */
	var invoked = false

	/**
	 * Casts p1 to CoroutineScope and p2 to Continuation, builds a fresh instance through create
	 * and runs it with Unit as the first resume value.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope) as RemoveItemContinuation).invokeSuspend(Unit)
	}

	/**
	 * Copies owner and itemId with the new completion. An index outside 0–2 becomes 3, which
	 * invokeSuspend treats the same way through its else branch.
	 */
	override fun create(completion: Continuation, value: Any?): Continuation {
		return when (this.caseIndex) {
			0.toByte() -> RemoveItemContinuation(owner, itemId, completion, 0)
			1.toByte() -> RemoveItemContinuation(owner, itemId, completion, 1)
			2.toByte() -> RemoveItemContinuation(owner, itemId, completion, 2)
			else -> RemoveItemContinuation(owner, itemId, completion, 3)
		}
	}

	override fun invokeSuspend(result: Any?): Any {
		val unit = Unit
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		when (this.caseIndex) {
			0.toByte() -> {
				val outcome: Any?
				if (invoked) {
					// Rethrows if the resume value carries a failure, so an exception from the
					// suspended call surfaces here and not in the Result checks below.
					ResultChecks.throwOnFailure(result)
					outcome = result
				} else {
					ResultChecks.throwOnFailure(result)
					invoked = true
					outcome = owner.handle.removeItem(itemId, this)
					// The coroutine later resumes invokeSuspend with the call's result, and the
					// invoked branch above picks that result up.
					if (outcome === suspended) return suspended
				}
				val result2 = outcome as Result<*>
				val itemId1 = itemId
				if (result2.exceptionOrNull() == null) {
					val removal = result2.getOrNull()
					// owner.items comes from a single state read; the retry loop refilters the fresh state.
					// filterNot drops every item with this id, so an unknown id leaves the list as
					// it was.
					val remainingItems = (owner.stateFlow.value as LibraryUiState).items.filterNot {
						it.id == itemId1
					}
					owner.items = remainingItems
					owner.retryCount = owner.revision
					// Only a RemovalConfirmed result adds the ItemRemoved event and the removed id
					// to the state. Any other successful result still drops the item but leaves
					// both of these fields null.
					val booleanRes = removal is RemovalConfirmed
					val stateFlow = owner.stateFlow
					// Rebuilds newState from a fresh read on each pass. If another writer replaces
					// the value between the read and compareAndSet, the set fails and the loop
					// recomputes from that writer's state, so neither update is lost.
					do {
						val state = stateFlow.value
						val removedEvent = if (booleanRes) {
							ItemRemoved
						} else {
							null
						}
						val removedId = if (booleanRes) {
							itemId1
						} else {
							null
						}
						// Removes the id from the map key set and drops entries whose libraryId
						// equals this item's id. A missing key or no matching entry leaves these
						// values unchanged.
						val remainingById = state.itemsById.minus(itemId1)
						val entries = state.itemEntries.filterNot {
							it.libraryId == itemId1
						}
						// The last argument marks the fields that keep their current values
						val newState = LibraryUiState.copy(
							state,
							null,
							state.items.filterNot { it.id == itemId1 },
							false,
							null,
							remainingById,
							entries,
							null,
							null,
							null,
							null,
							removedEvent,
							removedId,
							null,
							null,
							null,
							null,
							null,
							null,
							false,
							516557
						)
					} while (!stateFlow.compareAndSet(state, newState))
				} else {
					// Failure path: the state records RemoveItemFailed and the item id. The
					// exception itself is not stored, and the item lists stay unchanged.
					do {
						val stateFlow = owner.stateFlow
						val state = stateFlow.value
						val error = RemoveItemFailed
						val newState = LibraryUiState.copy(
							state,
							null,
							null,
							false,
							null,
							null,
							null,
							null,
							null,
							null,
							error,
							null,
							itemId1,
							null,
							null,
							null,
							null,
							null,
							null,
							false,
							516607
						)
					} while (!stateFlow.compareAndSet(state, newState))
				}
				return unit
			}

			1.toByte() -> {
				val outcome: Any?
				if (invoked) {
					ResultChecks.throwOnFailure(result)
					outcome = result
				} else {
					ResultChecks.throwOnFailure(result)
					invoked = true
					outcome = owner.handle.markItemFinished(itemId, this)
					if (outcome === suspended) return suspended
				}
				val result2 = outcome as Result<*>
				// Only a failure updates the state here. A successful result returns Unit without
				// touching stateFlow, and the same holds for cases 2 and 3.
				result2.exceptionOrNull()?.let {
					do {
						val stateFlow = owner.stateFlow
						val state = stateFlow.value
						val newState = LibraryUiState.copy(
							state,
							null,
							null,
							false,
							null,
							null,
							null,
							null,
							null,
							MarkFinishedFailed,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							false,
							524031
						)
					} while (!stateFlow.compareAndSet(state, newState))
				}

				return unit
			}

			2.toByte() -> {
				val outcome: Any?
				if (invoked) {
					ResultChecks.throwOnFailure(result)
					outcome = result
				} else {
					ResultChecks.throwOnFailure(result)
					invoked = true
					outcome = owner.handle.markItemUnfinished(itemId, this)
					if (outcome === suspended) return suspended
				}
				val result2 = outcome as Result<*>
				result2.exceptionOrNull()?.let {
					do {
						val stateFlow = owner.stateFlow
						val state = stateFlow.value
						val newState = LibraryUiState.copy(
							state,
							null,
							null,
							false,
							null,
							null,
							null,
							null,
							MarkUnfinishedFailed,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							false,
							524159
						)
					} while (!stateFlow.compareAndSet(state, newState))
				}

				return unit
			}

			else -> {
				val outcome: Any?
				if (invoked) {
					ResultChecks.throwOnFailure(result)
					outcome = result
				} else {
					ResultChecks.throwOnFailure(result)
					invoked = true
					outcome = owner.handle.resetItemProgress(itemId, this)
					if (outcome === suspended) return suspended
				}
				val result2 = outcome as Result<*>
				result2.exceptionOrNull()?.let {
					do {
						val stateFlow = owner.stateFlow
						val state = stateFlow.value
						val newState = LibraryUiState.copy(
							state,
							null,
							null,
							false,
							null,
							null,
							null,
							ResetProgressFailed,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							false,
							524223
						)
					} while (!stateFlow.compareAndSet(state, newState))
				}

				return unit
			}
		}
	}
}
