/*
 * A two-argument suspend step that runs one of two request paths for owner, chosen by variant: 0
 * validates the captured RequestContext, any other value resolves it together with its options.
 * invoke builds a fresh runner through create, which stores the context in captured, then runs
 * invokeSuspend with Unit. The started flag separates the first run, which clears captured and
 * hands this runner to the owner call as its continuation, from a later run, which only checks the
 * result it is given and returns it.
 */
package unnamed

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class RequestRunner(
    val owner: VkRequest,
    completion: TaskContinuation?,
    val variant: Byte,
) : SuspendLambdaBase(2, completion),
    Callback2 {

    var started: Boolean = false
    var captured: Any? = null

    /**
     * The argument order flips: p1 is the context and p2 the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as TaskContinuation?, p1 as RequestContext?) as RequestRunner).invokeSuspend(Unit)

    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation =
        when (variant.toInt()) {
            0 -> {
                val runner = RequestRunner(owner, completion, 0)
                runner.captured = value
                runner
            }
            else -> {
                val runner = RequestRunner(owner, completion, 1)
                runner.captured = value
                runner
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        when (variant.toInt()) {
            0 -> {
                val context = captured as RequestContext?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                captured = null
                started = true
                // The owner call's return value is passed straight back; if owner later resumes
                // this runner, the started branch returns that result.
                return owner.validate(context, this)
            }
            else -> {
                val context = captured as RequestContext?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                captured = null
                started = true
                // The context must be non-null on this path; the !! throws otherwise.
                var options = context!!.options
                if (options == null) {
                    // Blank defaults when the request carries no options.
                    val items = emptyList<Any?>()
                    val profile = RequestProfile(
                        "", "", "", "", "", "", "", "", "",
                        items,
                        "", "", "",
                        false, false,
                        "", "", "",
                    )
                    // The defaults are local to this call and are not written back to the context.
                    options = RequestOptions(false, "", items, profile)
                }
                return owner.resolve(context, options, this)
            }
        }
    }
}
