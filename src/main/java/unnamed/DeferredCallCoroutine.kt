package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// The catalogue's sync as a suspend lambda of no argument (variant 2): every library's items refreshed through the
// synchronizer, its result turned into a Result. The other variants are other lambdas: DeferredCallCoroutineKinds
// holds them.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DeferredCallCoroutine(
    val input: Any?,
    completion: FlowContinuation?,
    val variant: Byte
) : SuspendLambda(1, completion), Action {
    // The sync as LibraryAdminRepository's refresher holds it: each invoke runs it afresh.
    constructor(synchronizer: LibrarySynchronizer) : this(synchronizer, null, 2)

    var resumed: Boolean = false

    /**
     * Builds a fresh instance per call without create, so resumed always starts false.
     */
    override fun invoke(p1: Any?): Any? {
        val input = this.input
        val completion = p1 as FlowContinuation
        return when (variant.toInt()) {
            2 -> DeferredCallCoroutine(input as LibrarySynchronizer, completion, 2).invokeSuspend(Unit)
            else -> illegalState("DeferredCallCoroutine variant $variant")
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val input = this.input
        when (variant.toInt()) {
            2 -> {
                val wasResumed = resumed
                var value = result
                if (wasResumed) {
                    if (!wasResumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    throwOnFailure(value)
                } else {
                    throwOnFailure(value)
                    val synchronizer = input as LibrarySynchronizer
                    resumed = true
                    value = synchronizer.synchronize(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Converts the sync result into a Result. A failed sync that carries no error
                // becomes an IllegalStateException.
                val syncResult = value as SyncResult
                val syncOutcome: Result<Unit> = if (syncResult.isSuccessful()) {
                    Result.success(Unit)
                } else {
                    val error = syncResult.error()
                    Result.failure(error ?: IllegalStateException("Library synchronization failed"))
                }
                return syncOutcome
            }
            else -> illegalState("DeferredCallCoroutine variant $variant")
        }
    }
}
