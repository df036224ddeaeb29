/*
 * Drives a cache's idle expiry as a resumable suspend block whose mode is kind. Mode 0 collects
 * the observed settings values into a BlockAction bound to the cache. Mode 1 waits one second,
 * then on every tick adds to cache.elapsed and expires the cache at its limit. invoke runs a fresh
 * instance made by create, and started tells each run whether it is a first entry or a resume.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds

// kind 0 collects the settings values, kind 1 runs the once-a-second expiry timer.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class CacheExpiryJob(
    @JvmField val cache: CacheStore,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(2, completion),
    Callback2 {
    /**
     * Set true just before each suspension, so a resume skips setup and only checks the result.
     */
    @JvmField var started = false

    override fun invoke(
        scope: Any?,
        source: Any?,
    ): Any? {
        val handle = scope as kotlinx.coroutines.CoroutineScope
        val completion = source as Continuation?
        return when (kind.toInt()) {
            0 -> (create(completion, handle) as CacheExpiryJob).invokeSuspend(Unit)
            else -> {
                (create(completion, handle) as CacheExpiryJob).invokeSuspend(Unit)
                // Mode 1 ignores the run's return value and always reports suspension to the
                // caller.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(
        completion: Continuation?,
        value: Any?,
    ): Continuation =
        when (kind.toInt()) {
            0 -> CacheExpiryJob(cache, completion, 0)
            else -> CacheExpiryJob(cache, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = FlowFactory.observe(cache.settings.values)
                    val action = BlockAction(cache, 9)
                    this.started = true
                    if (flow.collect(action, this) === suspended) return suspended
                }
                Unit
            }

            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interval = 1.seconds
                    this.started = true
                    if (Coroutines.delay(interval.inWholeMilliseconds, this) === suspended) return suspended
                }
                // Each tick adds a second of idle time and expires the cache once the limit is reached.
                var delayResult: Any?
                do {
                    cache.elapsed = cache.elapsed + 1.seconds
                    // Example: with longTimeout false and elapsed at 14s, this tick makes it 15s,
                    // 15s >= 15s holds and expire runs. With longTimeout true the same check waits
                    // until 60s.
                    val limit = if (cache.longTimeout) 60L else 15L
                    if (cache.elapsed >= limit.seconds) {
                        cache.expire()
                    }
                    val interval = 1.seconds
                    this.started = true
                    delayResult = Coroutines.delay(interval.inWholeMilliseconds, this)
                } while (delayResult !== suspended)
                suspended
            }
        }
    }
}
