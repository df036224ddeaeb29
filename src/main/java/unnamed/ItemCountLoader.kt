package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Fetches a page of items and returns its item count wrapped in a [Result];
 * a failed fetch is passed through unchanged.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ItemCountLoader(
    val owner: RouteDispatch,
    completion: FlowContinuation,
) : SuspendLambdaBase(3, completion), FlowFunction3<String, Int, FlowContinuation, Any?> {

    // resumed = the suspension point already ran; query/limit carry the
    // invoke arguments into invokeSuspend.
    var resumed = false
    var query: String? = null
    var limit: Int = 0

    override fun invoke(
        query: String,
        limit: Int,
        continuation: FlowContinuation,
    ): Any? {
        // Every invoke runs on a fresh instance, so concurrent calls share no query or limit.
        val loader = ItemCountLoader(owner, continuation)
        loader.query = query
        loader.limit = limit
        return loader.invokeSuspend(Unit)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        val query = this.query
        val limit = this.limit
        val resumed = this.resumed
        val outcome: Result<Any?>
        if (resumed) {
            if (!resumed) {
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            value.throwOnFailure()
            // On resume, the value passed in is the fetch's Result.
            outcome = value as Result<Any?>
        } else {
            value.throwOnFailure()
            val source = owner.source
            this.query = null
            this.limit = limit
            // Set before fetching, so a resume after suspension takes the first branch instead of
            // fetching again.
            this.resumed = true
            val fetched = source.fetchItems(query, limit, this)
            if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // A direct return carries the unboxed form of the Result.
            outcome = Result(fetched)
        }
        return if (outcome.isSuccess) {
            // A success holds an ItemPage. A page of 20 items yields success(20).
            Result.success((outcome.getOrNull() as ItemPage).items.size)
        } else {
            outcome
        }
    }
}
